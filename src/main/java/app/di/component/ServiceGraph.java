/*
 * Builds, in the constructor, a fixed graph of providers from the application, provider, request
 * and ad-view modules passed in, plus four stores it creates itself. Each factory receives the
 * providers it depends on as arguments. Listener contributions from the modules and from local
 * bindings are merged into sets through SetFactory builders, and each merged set then feeds one
 * consuming factory. Every field is final and assigned only in the constructor, so the wiring
 * cannot change after construction. The accessor methods either resolve one provider with get(),
 * or, in getLoaderFactory and getSchemaRegistry, assemble a new object from many resolved values
 * on every call.
 */
package app.di.component;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class ServiceGraph extends BaseComponent {

    /**
     * Used only as the argument to static AppModule accessors, each of which yields the provider
     * for one app-wide value such as an executor, clock or config.
     */
    public final AppModule appModule;

    /**
     * Used only as the argument to static ProviderModule methods, which supply the context, ad
     * context, client config and the module-side listener contributions merged below.
     */
    public final ProviderModule providerModule;

    /**
     * Created here rather than taken from a module, and shared by pageCacheBinding, probeBinding3
     * and probeRunner, so those three bindings see the same instance.
     */
    public final CacheStore cacheStoreProvider;

    /**
     * Read only by handlerBinding.
     */
    public final LinkRegistry linkRegistryProvider;

    /**
     * Passed to DataHelper, ClientHolder and SessionHolderFactory, and also called directly in
     * getLoaderFactory for the client source, app config, request string and session.
     */
    public final RequestModule requestModule;

    /**
     * Passed to most of the unscoped holders below and called directly in getLoaderFactory for the
     * loader factory, remote holder and binding listeners.
     */
    public final AdViewModule adViewModule;

    /**
     * Read only by contentBinding5.
     */
    public final NetworkMonitor networkMonitorProvider;

    /**
     * Read only by contentFactory.
     */
    public final PrefsStore prefsStoreProvider;

    /**
     * Not wrapped by Providers.scoped, yet it is passed to more factories than any other field,
     * from sessionSource through contentFactory.
     */
    public final Provider<AppConfig> dataHelper;

    /**
     * Declared as a raw Provider; its only readers are pageCacheBinding and probeBinding3, both of
     * which pair it with cacheStoreProvider.
     */
    public final Provider sessionSource;

    public final Provider<ListenerEntry<CacheListener>> pageCacheBinding;

    public final Provider<ConfigValues> configProvider;

    /**
     * Shared by pageProvider and by the four set factories that also take eventRouterProvider:
     * payloadSetProvider, contentSet, ruleSet2 and contentList.
     */
    public final Provider<JSONObject> jsonProvider;

    public final Provider<PageLoader> pageProvider;

    public final Provider<PageSource> pageStore;

    public final Provider<RequestSource> requestProvider;

    /**
     * Built from the config, page store, request source and two executors; it feeds
     * payloadSetProvider, contentSet, ruleSet2, contentList and contentCollector.
     */
    public final Provider<EventSource> eventRouterProvider;

    public final Provider<Set<ListenerEntry<CacheListener>>> payloadSetProvider;

    public final Provider<LoaderFactory> loaderFactoryProvider;

    public final Provider<HandlerSource> handlerProvider;

    public final Provider<ListenerEntry<CacheListener>> handlerBinding;

    /**
     * The merged cache-listener set; its only consumer is schemaRegistryProvider.
     */
    public final Provider<Set<ListenerEntry<CacheListener>>> schemaSet;

    /**
     * Read by getPageStore, by getLoaderFactory when building the request bundle, and by
     * probeInjector, which feeds the injector chain behind trackMeta.
     */
    public final Provider<SchemaRegistry> schemaRegistryProvider;

    /**
     * Built from a factory with no inputs; it is paired with the scheduled executor in seven
     * bindings (appSettingsBinding, secondaryContentBinding, viewBinding, probeBinding,
     * probeBinding2, ruleBinding2, trackBinding) and is also read in getLoaderFactory.
     */
    public final Provider<AppState> appStateProvider;

    public final Provider<ListenerEntry<SettingsListener>> appSettingsBinding;

    public final Provider<ClientSource> clientProvider;

    public final Provider<SessionSource> sessionProvider;

    public final Provider<AdapterSource> adapterProvider;

    public final Provider<View> viewProvider;

    /**
     * Wrapped without further scoping by screenBinding, inlineBinding, probeSet, probeBinding4 and
     * trackBinding2, so each of those five entries draws on this one scoped provider.
     */
    public final Provider<ScreenSource> screenProvider;

    public final Provider<ListenerEntry<SettingsListener>> screenBinding;

    /**
     * Always passed together with layoutProvider, with AbsentHolder.instance() between them, to
     * the content, probe listener, rule observer and track state factories.
     */
    public final Provider<SceneSource> sceneProvider;

    public final Provider<LayoutSource> layoutProvider;

    public final Provider<ListenerEntry<ContentListener>> contentBinding;

    public final Provider<ListenerEntry<ContentListener>> secondaryContentBinding;

    public final Provider<ListenerEntry<ViewListener>> viewBinding;

    public final Provider<Set<ListenerEntry<ViewListener>>> viewSet;

    public final Provider<OverlaySource> overlayProvider;

    public final Provider<ListenerEntry<ContentListener>> overlayBinding;

    public final Provider<ListenerEntry<ContentListener>> inlineBinding;

    public final Provider<Set<ListenerEntry<ContentListener>>> contentSet;

    /**
     * The merged content-listener set; its only consumer is adProvider.
     */
    public final Provider<Set<ListenerEntry<ContentListener>>> bannerSet;

    /**
     * Read by adRequestProvider, contentRouter, getPageCache and getSchemaRegistry.
     */
    public final Provider<AdSource> adProvider;

    /**
     * Feeds settingsSet, ruleSet3 and trackSet through adViewModule, and is resolved in
     * getLoaderFactory to obtain the binding listeners.
     */
    public final Provider<AdRequestSource> adRequestProvider;

    public final Provider<Set<ListenerEntry<SettingsListener>>> settingsSet;

    public final Provider<BidderSource> bidderProvider;

    public final Provider<View> viewHolder;

    /**
     * Read by settingsBinding and, in getLoaderFactory, wrapped by BidListenerBindings.forLoader
     * as one of the binding listeners.
     */
    public final Provider<AdLoader> adLoader;

    public final Provider<ListenerEntry<SettingsListener>> settingsBinding;

    /**
     * The merged settings-listener set; its only consumer is signalProvider.
     */
    public final Provider<Set<ListenerEntry<SettingsListener>>> listenerSet;

    /**
     * Read by probeState, bannerView, contentCollector and contentRouter, and returned by
     * getSessionStore.
     */
    public final Provider<SignalSource> signalProvider;

    public final Provider<ListenerEntry<ProbeListener>> newInstanceProvider;

    public final Provider<ListenerEntry<ProbeListener>> probeBinding;

    public final Provider<ListenerEntry<ProbeListener>> probeSet;

    public final Provider<Set<ListenerEntry<ProbeListener>>> probeSet2;

    /**
     * Built from probeSet2, then read by getCacheStore, contentCollector, contentRouter and
     * getSchemaRegistry.
     */
    public final Provider<ProbeMeta> newInstanceProvider2;

    public final Provider<ProbeSource> probeProvider;

    public final Provider<ListenerEntry<ProbeSource>> probeSourceBinding;

    public final Provider<Set<ListenerEntry<ProbeSource>>> probeSet3;

    public final Provider<ProbeFactory> probeFactory;

    public final Provider<ListenerEntry<ProbeObserver>> probeBinding2;

    public final Provider<Set<ListenerEntry<ProbeObserver>>> probeSet4;

    public final Provider<ProbeHolder> probeHolder;

    public final Provider<ListenerEntry<RuleListener>> probeBinding3;

    public final Provider<ListenerEntry<RuleListener>> probeBinding4;

    /**
     * Passed to ruleSet and ruleEntryBinding, so the rule-listener set and the event-listener set
     * share one RuleSource provider.
     */
    public final Provider<RuleSource> ruleBinding;

    public final Provider<ListenerEntry<RuleListener>> ruleSet;

    public final Provider<ListenerEntry<RuleListener>> ruleProvider;

    public final Provider<Set<ListenerEntry<RuleListener>>> probeSet5;

    public final Provider<ProbeCollector> probeCollector;

    public final Provider<ProbeState> probeState;

    public final Provider<ListenerEntry<app.ads.internal.client.EventListener>> probeRunner;

    public final Provider<ListenerEntry<app.ads.internal.client.EventListener>> ruleBinding2;

    public final Provider<Set<ListenerEntry<app.ads.internal.client.EventListener>>> ruleSet2;

    public final Provider<ListenerEntry<app.ads.internal.client.EventListener>> ruleEntryBinding;

    public final Provider<Set<ListenerEntry<app.ads.internal.client.EventListener>>> probeSet6;

    /**
     * Built from the merged event-listener set probeSet6, then read by trackMeta,
     * contentCollector, contentRouter, getConfigStore and getSchemaRegistry.
     */
    public final Provider<EventDispatcher> probeHolder2;

    public final Provider<Set<ListenerEntry<app.ads.events.EventHandler>>> probeSet7;

    public final Provider<EventHandlerRegistry> newInstanceProvider3;

    public final Provider<ListenerEntry<RuleObserver>> ruleBinding3;

    public final Provider<Set<ListenerEntry<RuleObserver>>> ruleSet3;

    public final Provider<Set<ListenerEntry<RuleObserver>>> probeSet8;

    public final Provider<ProbeConfig> probeConfig;

    public final Provider<ListenerEntry<TrackListener>> trackBinding;

    public final Provider<ListenerEntry<TrackListener>> trackBinding2;

    public final Provider<Set<ListenerEntry<TrackListener>>> trackSet;

    public final Provider<Set<ListenerEntry<TrackListener>>> trackSet2;

    /**
     * Not wrapped by Providers.scoped; its only consumer is trackConfig.
     */
    public final Provider<TrackState> newInstanceProvider4;

    public final Provider<ListenerEntry<TrackObserver>> trackProvider;

    public final Provider<Set<ListenerEntry<TrackObserver>>> trackSet3;

    /**
     * Read by contentRouter, by getLoaderFactory when creating the service handle, and by
     * getSchemaRegistry.
     */
    public final Provider<TrackConfig> trackConfig;

    /**
     * Built from schemaRegistryProvider and exposed to the injector set only through
     * InjectorBinding.
     */
    public final Provider<ProbeInjector> probeInjector;

    public final Provider<Set<ListenerEntry<ProbeInjector>>> injectorBindings;

    public final Provider<Set<ListenerEntry<ProbeInjector>>> injectorSet;

    public final Provider<InjectorHolder> injectorHolder;

    public final Provider<TrackMeta> trackMeta;

    public final Provider<BannerViewSource> bannerView;

    public final Provider<ListenerEntry<BannerListener>> contentSet2;

    public final Provider<Set<ListenerEntry<BannerListener>>> contentSet3;

    public final Provider<ContentState> contentState;

    public final Provider<Set<ListenerEntry<ContentObserver>>> contentList;

    public final Provider<Set<ListenerEntry<ContentObserver>>> contentSet4;

    public final Provider<ContentHolder> contentHolder;

    public final Provider<ContentProcessor> contentFactory;

    public final Provider<app.ads.internal.Delegate> contentBinding5;

    public final Provider<ListenerEntry<RunnerListener>> contentBinding6;

    public final Provider<Set<ListenerEntry<RunnerListener>>> contentSet5;

    public final Provider<ContentRunner> contentRunner;

    public final Provider<ContentCollector> contentCollector;

    /**
     * Takes the same eleven providers, in the same order, that getSchemaRegistry resolves for its
     * snapshot.
     */
    public final Provider<ContentRouter> contentRouter;

    public ServiceGraph(AppModule appModuleParam, ProviderModule providerModuleParam, RequestModule requestModuleParam, AdViewModule adViewModuleParam, SessionBuilder sessionBuilderParam) {

        // The module fields are assigned before anything else because every factory below reads
        // them. Since the fields are final, reading one through this before it has been assigned
        // would not compile, so any reordering must keep each provider after all of its inputs.
        this.appModule = appModuleParam;
        this.providerModule = providerModuleParam;
        // These four stores are created directly rather than supplied by a module and are handed
        // to factories as they are, without Providers.scoped.
        this.cacheStoreProvider = new CacheStore();
        this.linkRegistryProvider = new LinkRegistry();
        this.requestModule = requestModuleParam;
        this.adViewModule = adViewModuleParam;
        this.networkMonitorProvider = new NetworkMonitor();
        this.prefsStoreProvider = new PrefsStore();

        this.dataHelper = new DataHelper(this.requestModule);

        // SessionFactory draws the context from the provider module, the class provider from the
        // app module and the already built dataHelper, which is why dataHelper must be assigned
        // first.
        this.sessionSource = Providers.scoped(new SessionFactory(ProviderModule.contextProvider(this.providerModule), this.dataHelper, AppModule.classProvider(this.appModule)));

        this.pageCacheBinding = Providers.scoped(new PageCacheFactory(this.cacheStoreProvider, this.sessionSource));

        this.configProvider = Providers.scoped(new ConfigFactory(AppModule.configSourceProvider(this.appModule)));

        this.jsonProvider = Providers.scoped(new JsonFactory(this.dataHelper));

        this.pageProvider = Providers.scoped(new PageFactory(this.dataHelper, AppModule.executorProvider(this.appModule), this.jsonProvider, ProviderModule.pageQueueProvider(this.providerModule)));

        this.pageStore = Providers.scoped(new PageStoreFactory(ProviderModule.adContextProvider(this.providerModule), this.pageProvider));

        // The shared SetProviderFactory.instance() is cast to a raw Provider so it fits whatever
        // element type RequestFactory declares; the AbsentHolder.instance() arguments below are
        // cast the same way.
        this.requestProvider = Providers.scoped(new RequestFactory(this.pageProvider, this.configProvider, (Provider) SetProviderFactory.instance()));

        this.eventRouterProvider = Providers.scoped(new EventRouterFactory(this.configProvider, this.pageStore, AppModule.scheduledExecutorProvider(this.appModule), this.requestProvider, AppModule.backgroundExecutorProvider(this.appModule)));

        this.payloadSetProvider = Providers.scoped(new PayloadFactory(this.eventRouterProvider, (Provider) AbsentHolder.instance(), this.jsonProvider));

        // Three unscoped steps chain here: adViewModule feeds loaderFactoryProvider, which feeds
        // handlerProvider, which handlerBinding pairs with linkRegistryProvider to give one
        // cache-listener entry.
        this.loaderFactoryProvider = new LoaderFactoryHolder(this.adViewModule);

        this.handlerProvider = new HandlerFactoryHolder(this.loaderFactoryProvider);

        this.handlerBinding = new HandlerBinding(this.linkRegistryProvider, this.handlerProvider);

        // The two numbers are expected individual and collection contributor counts used for
        // presizing; two single providers and three collection providers are added below, as
        // declared, so changing the additions should go with changing these sizes.
        final SetBuilder cacheListeners = SetFactory.builder(2, 3);
        cacheListeners.addCollectionProvider(ProviderModule.cacheListenersProvider(this.providerModule));
        cacheListeners.addCollectionProvider(ProviderModule.extraCacheListenersProvider(this.providerModule));
        cacheListeners.addProvider(this.pageCacheBinding);
        cacheListeners.addCollectionProvider(this.payloadSetProvider);
        cacheListeners.addProvider(this.handlerBinding);
        this.schemaSet = cacheListeners.build();

        // Reads the cache-listener set built just above, so the builder must be completed before
        // this line.
        this.schemaRegistryProvider = Providers.scoped(new SchemaFactory(this.schemaSet));

        this.appStateProvider = Providers.scoped(AppStateFactory.instance());

        this.appSettingsBinding = Providers.scoped(new SettingsFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        this.clientProvider = new ClientHolder(this.requestModule);

        this.sessionProvider = new SessionHolderFactory(this.requestModule);

        this.adapterProvider = Providers.scoped(new AdapterFactory(AppModule.workerExecutorProvider(this.appModule), AppModule.clockProvider(this.appModule), this.dataHelper, this.sessionProvider));

        this.viewProvider = new ViewHolder(this.adViewModule);

        // Combines twelve inputs from both modules and from the local clientProvider, dataHelper,
        // adapterProvider and viewProvider; adapterProvider in turn needs sessionProvider, which
        // is why those are built first.
        this.screenProvider = Providers.scoped(new ScreenFactory(ProviderModule.adContextProvider(this.providerModule), (Provider) AbsentHolder.instance(), AppModule.scheduledExecutorProvider(this.appModule), AppModule.screenConfigProvider(this.appModule), this.clientProvider, this.dataHelper, ProviderModule.screenFormatProvider(this.providerModule), this.adapterProvider, this.viewProvider, AppModule.imageConfigProvider(this.appModule), ProviderModule.probePolicyProvider(this.providerModule), AppModule.policyProvider(this.appModule)));

        this.screenBinding = new ScreenBinding(this.screenProvider, (Provider) AbsentHolder.instance());

        this.sceneProvider = Providers.scoped(new SceneFactory(ProviderModule.adContextProvider(this.providerModule), AppModule.frameConfigProvider(this.appModule), AppModule.bannerConfigProvider(this.appModule), this.clientProvider, this.dataHelper, AppModule.workerExecutorProvider(this.appModule)));

        this.layoutProvider = Providers.scoped(new LayoutFactory(ProviderModule.adContextProvider(this.providerModule), AppModule.frameConfigProvider(this.appModule), this.clientProvider, this.dataHelper, AppModule.workerExecutorProvider(this.appModule), AppModule.templateProvider(this.appModule), ProviderModule.bannerBuilderProvider(this.providerModule)));

        this.contentBinding = Providers.scoped(new ContentFactory(this.sceneProvider, (Provider) AbsentHolder.instance(), this.layoutProvider));

        this.secondaryContentBinding = Providers.scoped(new OverlayFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        this.viewBinding = Providers.scoped(new ViewFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        // Sized as one single provider (viewBinding) and one collection (the module's view
        // listeners), matching the two additions.
        final SetBuilder viewListeners = SetFactory.builder(1, 1);
        viewListeners.addCollectionProvider(ProviderModule.viewListenersProvider(this.providerModule));
        viewListeners.addProvider(this.viewBinding);
        this.viewSet = viewListeners.build();

        // The overlay provider reads the merged view-listener set, so overlayBinding and every
        // later content listener depend on viewSet being complete.
        this.overlayProvider = Providers.scoped(new OverlayProviderFactory(this.viewSet, this.dataHelper));

        this.overlayBinding = new OverlayBinding(this.overlayProvider, (Provider) AbsentHolder.instance());

        this.inlineBinding = new InlineBinding(this.screenProvider, (Provider) AbsentHolder.instance());

        this.contentSet = Providers.scoped(new ContentSetFactory(this.eventRouterProvider, (Provider) AbsentHolder.instance(), this.jsonProvider));

        // Sized as six single providers (the two module content listeners, contentBinding,
        // secondaryContentBinding, overlayBinding, inlineBinding) and three collections (two
        // module collections and contentSet), matching the nine additions.
        final SetBuilder contentListeners = SetFactory.builder(6, 3);
        contentListeners.addProvider(ProviderModule.contentListenerProvider(this.providerModule));
        contentListeners.addProvider(ProviderModule.extraContentListenerProvider(this.providerModule));
        contentListeners.addCollectionProvider(ProviderModule.contentListenersProvider(this.providerModule));
        contentListeners.addCollectionProvider(ProviderModule.extraContentListenersProvider(this.providerModule));
        contentListeners.addProvider(this.contentBinding);
        contentListeners.addProvider(this.secondaryContentBinding);
        contentListeners.addProvider(this.overlayBinding);
        contentListeners.addProvider(this.inlineBinding);
        contentListeners.addCollectionProvider(this.contentSet);
        this.bannerSet = contentListeners.build();

        this.adProvider = Providers.scoped(new AdFactory(this.bannerSet));

        this.adRequestProvider = Providers.scoped(new AdRequestFactory(this.adProvider, this.dataHelper, AppModule.screenConfigProvider(this.appModule), (Provider) AbsentHolder.instance()));

        // The settings entries from the ad-view module are derived from adRequestProvider, so this
        // holder must come after the content set and adProvider chain.
        this.settingsSet = new SettingsSetHolder(this.adViewModule, this.adRequestProvider);

        this.bidderProvider = new BidderHolder(this.adViewModule, ProviderModule.adContextProvider(this.providerModule), ProviderModule.bidderExecutorProvider(this.providerModule));

        this.viewHolder = new ViewHolderFactory(this.adViewModule);

        this.adLoader = Providers.scoped(new AdLoaderFactory(this.bidderProvider, ProviderModule.adContextProvider(this.providerModule), AppModule.loaderExecutorProvider(this.appModule), this.viewHolder, ProviderModule.adSlotFactoryProvider(this.providerModule)));

        this.settingsBinding = new SettingsBindingHolder(this.adViewModule, this.adLoader, (Provider) AbsentHolder.instance());

        // Sized as five single providers (two from the module, appSettingsBinding, screenBinding,
        // settingsBinding) and three collections (two module collections and settingsSet).
        final SetBuilder settingsListeners = SetFactory.builder(5, 3);
        settingsListeners.addProvider(ProviderModule.settingsListenerProvider(this.providerModule));
        settingsListeners.addCollectionProvider(ProviderModule.settingsListenersProvider(this.providerModule));
        settingsListeners.addCollectionProvider(ProviderModule.extraSettingsListenersProvider(this.providerModule));
        settingsListeners.addProvider(ProviderModule.extraSettingsListenerProvider(this.providerModule));
        settingsListeners.addProvider(this.appSettingsBinding);
        settingsListeners.addProvider(this.screenBinding);
        settingsListeners.addCollectionProvider(this.settingsSet);
        settingsListeners.addProvider(this.settingsBinding);
        this.listenerSet = settingsListeners.build();

        // signalProvider depends on the full settings-listener set; probeState, bannerView,
        // contentCollector and contentRouter depend on signalProvider, so all of them are built
        // later.
        this.signalProvider = Providers.scoped(new SignalFactory(this.listenerSet));

        this.newInstanceProvider = Providers.scoped(new ProbeListenerFactory(this.sceneProvider, (Provider) AbsentHolder.instance(), this.layoutProvider));

        this.probeBinding = Providers.scoped(new ProbeSourceFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        this.probeSet = new ProbeSetHolder(this.screenProvider, (Provider) AbsentHolder.instance());

        // Sized as five single providers (two module listeners, newInstanceProvider, probeBinding,
        // probeSet) and two collections from the module.
        final SetBuilder probeListeners = SetFactory.builder(5, 2);
        probeListeners.addProvider(ProviderModule.probeListenerProvider(this.providerModule));
        probeListeners.addProvider(ProviderModule.extraProbeListenerProvider(this.providerModule));
        probeListeners.addCollectionProvider(ProviderModule.probeListenersProvider(this.providerModule));
        probeListeners.addCollectionProvider(ProviderModule.extraProbeListenersProvider(this.providerModule));
        probeListeners.addProvider(this.newInstanceProvider);
        probeListeners.addProvider(this.probeBinding);
        probeListeners.addProvider(this.probeSet);
        this.probeSet2 = probeListeners.build();

        this.newInstanceProvider2 = Providers.scoped(new ProbeMetaFactory(this.probeSet2));

        this.probeProvider = Providers.scoped(new ProbeHolderFactory(this.dataHelper, AppModule.clockProvider(this.appModule)));

        this.probeSourceBinding = new ProbeBinding(this.probeProvider, (Provider) AbsentHolder.instance());

        // Sized as one single provider (probeSourceBinding) and one collection from the module.
        final SetBuilder probeSources = SetFactory.builder(1, 1);
        probeSources.addCollectionProvider(ProviderModule.probeSourcesProvider(this.providerModule));
        probeSources.addProvider(this.probeSourceBinding);
        this.probeSet3 = probeSources.build();

        this.probeFactory = Providers.scoped(new ProbeCollectorFactory(this.probeSet3));

        this.probeBinding2 = Providers.scoped(new ProbeRouterFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        // Sized as one single provider (probeBinding2) and one collection from the module.
        final SetBuilder probeObservers = SetFactory.builder(1, 1);
        probeObservers.addCollectionProvider(ProviderModule.probeObserversProvider(this.providerModule));
        probeObservers.addProvider(this.probeBinding2);
        this.probeSet4 = probeObservers.build();

        this.probeHolder = Providers.scoped(new ProbeRunnerFactory(this.probeSet4));

        this.probeBinding3 = Providers.scoped(new ProbeReaderFactory(this.cacheStoreProvider, this.sessionSource));

        this.probeBinding4 = new InlineProbeBinding(this.screenProvider, (Provider) AbsentHolder.instance());

        this.ruleBinding = Providers.scoped(new RuleFactory(ProviderModule.adContextProvider(this.providerModule), this.loaderFactoryProvider, this.dataHelper, AppModule.executorProvider(this.appModule), ProviderModule.adSlotFactoryProvider(this.providerModule)));

        this.ruleSet = new RuleSetHolder(this.adViewModule, this.ruleBinding);

        this.ruleProvider = new RuleSourceHolder(this.adViewModule, ProviderModule.contextProvider(this.providerModule), AppModule.executorProvider(this.appModule), this.dataHelper, ProviderModule.bidderExecutorProvider(this.providerModule));

        // Sized as eight single providers (four from the module, then probeBinding3,
        // probeBinding4, ruleSet and ruleProvider) and three module collections, matching the
        // eleven additions.
        final SetBuilder ruleListeners = SetFactory.builder(8, 3);
        ruleListeners.addProvider(ProviderModule.ruleListenerProvider(this.providerModule));
        ruleListeners.addProvider(ProviderModule.pageRuleListenerProvider(this.providerModule));
        ruleListeners.addProvider(ProviderModule.adRuleListenerProvider(this.providerModule));
        ruleListeners.addCollectionProvider(ProviderModule.ruleListenersProvider(this.providerModule));
        ruleListeners.addCollectionProvider(ProviderModule.pageRuleListenersProvider(this.providerModule));
        ruleListeners.addCollectionProvider(ProviderModule.adRuleListenersProvider(this.providerModule));
        ruleListeners.addProvider(ProviderModule.sessionRuleListenerProvider(this.providerModule));
        ruleListeners.addProvider(this.probeBinding3);
        ruleListeners.addProvider(this.probeBinding4);
        ruleListeners.addProvider(this.ruleSet);
        ruleListeners.addProvider(this.ruleProvider);
        this.probeSet5 = ruleListeners.build();

        this.probeCollector = Providers.scoped(new RuleHolderFactory(this.probeSet5));

        // Derived from signalProvider; probeRunner wraps it together with cacheStoreProvider, and
        // getLoaderFactory resolves it for the service handle.
        this.probeState = Providers.scoped(new ProbeStateFactory(this.signalProvider));

        this.probeRunner = new ProbeSourceFactoryHolder(this.cacheStoreProvider, this.probeState);

        this.ruleBinding2 = Providers.scoped(new EventListenerFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        this.ruleSet2 = Providers.scoped(new EventListenerSetFactory(this.eventRouterProvider, (Provider) AbsentHolder.instance(), this.jsonProvider));

        this.ruleEntryBinding = new RuleEventBinding(this.adViewModule, this.ruleBinding);

        // Sized as three single providers (probeRunner, ruleBinding2, ruleEntryBinding) and two
        // collections (the module's event listeners and ruleSet2).
        final SetBuilder eventListeners = SetFactory.builder(3, 2);
        eventListeners.addCollectionProvider(ProviderModule.eventListenersProvider(this.providerModule));
        eventListeners.addProvider(this.probeRunner);
        eventListeners.addProvider(this.ruleBinding2);
        eventListeners.addCollectionProvider(this.ruleSet2);
        eventListeners.addProvider(this.ruleEntryBinding);
        this.probeSet6 = eventListeners.build();

        this.probeHolder2 = Providers.scoped(new ProbeStoreFactory(this.probeSet6));

        // No single providers are added, so the resulting set draws only on the module's
        // event-handler collection.
        final SetBuilder eventHandlers = SetFactory.builder(0, 1);
        eventHandlers.addCollectionProvider(ProviderModule.eventHandlersProvider(this.providerModule));
        this.probeSet7 = eventHandlers.build();

        this.newInstanceProvider3 = Providers.scoped(new ProbeMetaHolderFactory(this.probeSet7));

        this.ruleBinding3 = Providers.scoped(new RuleObserverFactory(this.sceneProvider, (Provider) AbsentHolder.instance(), this.layoutProvider));

        this.ruleSet3 = new RuleObserverSetHolder(this.adViewModule, this.adRequestProvider);

        // Sized as one single provider (ruleBinding3) and one collection (ruleSet3).
        final SetBuilder ruleObservers = SetFactory.builder(1, 1);
        ruleObservers.addProvider(this.ruleBinding3);
        ruleObservers.addCollectionProvider(this.ruleSet3);
        this.probeSet8 = ruleObservers.build();

        this.probeConfig = Providers.scoped(new ProbeConfigFactory(this.probeSet8));

        this.trackBinding = Providers.scoped(new TrackFactory(this.appStateProvider, AppModule.scheduledExecutorProvider(this.appModule)));

        this.trackBinding2 = new TrackBinding(this.screenProvider, (Provider) AbsentHolder.instance());

        this.trackSet = new TrackSetHolder(this.adViewModule, this.adRequestProvider);

        // Sized as two single providers (trackBinding, trackBinding2) and two collections (the
        // module's track listeners and trackSet).
        final SetBuilder trackListeners = SetFactory.builder(2, 2);
        trackListeners.addCollectionProvider(ProviderModule.trackListenersProvider(this.providerModule));
        trackListeners.addProvider(this.trackBinding);
        trackListeners.addProvider(this.trackBinding2);
        trackListeners.addCollectionProvider(this.trackSet);
        this.trackSet2 = trackListeners.build();

        this.newInstanceProvider4 = new TrackStateHolder(this.trackSet2);

        this.trackProvider = Providers.scoped(new TrackStateFactory(this.sceneProvider, (Provider) AbsentHolder.instance(), this.layoutProvider));

        // Sized as one single provider and no collections; trackProvider is the only contribution.
        final SetBuilder trackObservers = SetFactory.builder(1, 0);
        trackObservers.addProvider(this.trackProvider);
        this.trackSet3 = trackObservers.build();

        // Combines the unscoped track state, the track-observer set and the screen config;
        // contentRouter, getLoaderFactory and getSchemaRegistry read the result.
        this.trackConfig = Providers.scoped(new TrackMetaFactory(this.newInstanceProvider4, this.trackSet3, (Provider) AbsentHolder.instance(), AppModule.screenConfigProvider(this.appModule)));

        this.probeInjector = Providers.scoped(new TrackConfigFactory(this.schemaRegistryProvider));

        this.injectorBindings = new InjectorBinding(this.probeInjector);

        // A single collection contribution: InjectorBinding turns probeInjector into the whole
        // injector set.
        final SetBuilder injectors = SetFactory.builder(0, 1);
        injectors.addCollectionProvider(this.injectorBindings);
        this.injectorSet = injectors.build();

        this.injectorHolder = Providers.scoped(new InjectorHolderFactory(this.injectorSet));

        // trackMeta needs both the event dispatcher (probeHolder2) and the injector holder, so it
        // can only be built after both chains are complete.
        this.trackMeta = Providers.scoped(new TrackMetaBuilder(this.probeHolder2, this.injectorHolder));

        this.bannerView = Providers.scoped(new ContentSourceFactory(this.signalProvider, this.dataHelper));

        this.contentSet2 = new ContentSourceHolder(this.adViewModule, this.bannerView);

        // Sized as one single provider and no collections; contentSet2, derived from bannerView,
        // is the only contribution.
        final SetBuilder bannerListeners = SetFactory.builder(1, 0);
        bannerListeners.addProvider(this.contentSet2);
        this.contentSet3 = bannerListeners.build();

        this.contentState = Providers.scoped(new ContentStateFactory(this.contentSet3));

        this.contentList = Providers.scoped(new ContentListFactory(this.eventRouterProvider, (Provider) AbsentHolder.instance(), this.jsonProvider));

        // Two collections and no single providers: the module's content observers and contentList.
        final SetBuilder contentObservers = SetFactory.builder(0, 2);
        contentObservers.addCollectionProvider(ProviderModule.contentObserversProvider(this.providerModule));
        contentObservers.addCollectionProvider(this.contentList);
        this.contentSet4 = contentObservers.build();

        this.contentHolder = Providers.scoped(new ContentHolderFactory(ProviderModule.contextProvider(this.providerModule), this.contentSet4, this.dataHelper));

        // Combines the prefs store, context, executor, dataHelper and the app module's crypto
        // provider; contentBinding5 and contentCollector both read it.
        this.contentFactory = Providers.scoped(new ContentMetaFactory(this.prefsStoreProvider, ProviderModule.contextProvider(this.providerModule), AppModule.executorProvider(this.appModule), this.dataHelper, AppModule.cryptoProvider(this.appModule)));

        this.contentBinding5 = Providers.scoped(new ContentBindingFactory(this.networkMonitorProvider, ProviderModule.contextProvider(this.providerModule), this.contentFactory));

        this.contentBinding6 = new ContentBindingHolder(this.adViewModule, AppModule.scheduledExecutorProvider(this.appModule));

        // Sized as one single provider (contentBinding6) and one collection from the module.
        final SetBuilder runnerListeners = SetFactory.builder(1, 1);
        runnerListeners.addCollectionProvider(ProviderModule.runnerListenersProvider(this.providerModule));
        runnerListeners.addProvider(this.contentBinding6);
        this.contentSet5 = runnerListeners.build();

        this.contentRunner = Providers.scoped(new ContentRunnerFactory(this.contentSet5));

        // Takes seventeen providers, including probeHolder, contentBinding5, contentFactory and
        // contentRunner, so it must stay after all of them.
        this.contentCollector = Providers.scoped(new ContentCollectorFactory(this.newInstanceProvider2, this.signalProvider, ProviderModule.runtimeTrackerProvider(this.providerModule), this.probeHolder2, ProviderModule.ruleConfigProvider(this.providerModule), AppModule.scheduledExecutorProvider(this.appModule), this.contentHolder, this.eventRouterProvider, this.contentBinding5, this.contentFactory, AppModule.imageConfigProvider(this.appModule), this.contentRunner, AppModule.workerExecutorProvider(this.appModule), AppModule.clockProvider(this.appModule), AppModule.bannerConfigProvider(this.appModule), AppModule.templateProvider(this.appModule), this.probeHolder));

        // Built last; its eleven inputs span the probe, ad, signal, rule, track, event, content
        // and observer chains assembled above.
        this.contentRouter = Providers.scoped(new ContentRouterFactory(this.newInstanceProvider2, this.probeHolder, this.adProvider, this.signalProvider, this.probeCollector, this.trackConfig, ProviderModule.ruleConfigProvider(this.providerModule), this.newInstanceProvider3, this.probeHolder2, this.contentState, this.probeConfig));
    }

    @Override
    public ProbeMeta getCacheStore() {
        return this.newInstanceProvider2.get();
    }

    @Override
    public AdSource getPageCache() {
        return this.adProvider.get();
    }

    @Override
    public SchemaRegistry getPageStore() {
        return this.schemaRegistryProvider.get();
    }

    @Override
    public SignalSource getSessionStore() {
        return this.signalProvider.get();
    }

    @Override
    public EventDispatcher getConfigStore() {
        return this.probeHolder2.get();
    }

    @Override
    public ContentState getRequestQueue() {
        return this.contentState.get();
    }

    @Override
    public TrackMeta getEventRouter() {
        return this.trackMeta.get();
    }

    @Override
    public ServiceHandle getLoaderFactory() {

        final ClientSource clientSource = this.requestModule.clientSource();
        Checks.notNull(clientSource);

        // appConfig() is called three times in this method, here for the bundle, again for the
        // activation request and last for the handle; each result is checked separately and used
        // only where it was read.
        final AppConfig appConfig = this.requestModule.appConfig();
        Checks.notNull(appConfig);

        final SchemaRegistry registry = this.schemaRegistryProvider.get();

        final ProbeCollector collector = this.probeCollector.get();

        // The same clientConfig supplies these options and, below, the listeners derived through
        // ListenerSets.fromOptions.
        final ClientOptions clientOptions = ProviderModule.clientConfig(this.providerModule).options();

        final AppConfig requestConfig = this.requestModule.appConfig();
        Checks.notNull(requestConfig);

        final String requestString = this.requestModule.requestString();

        // The provider from clientHandleProvider is cast to ClientHandle because its declared type
        // is not used here.
        final ClientHandle clientHandle = (ClientHandle) ProviderModule.clientHandleProvider(this.providerModule).get();

        final SessionSource session = this.requestModule.sessionSource();

        final ActivationRequest request = new ActivationRequest(requestConfig, requestString, clientHandle, session);

        final AppState appState = this.appStateProvider.get();

        // Presized for two, though addAll may add any number of listeners derived from the options
        // before the single clientListener is appended.
        final FixedSetBuilder clientListeners = FixedSet.builderWithExpectedSize(2);
        clientListeners.addAll(ListenerSets.fromOptions(ProviderModule.clientConfig(this.providerModule)));
        clientListeners.add(ProviderModule.clientListener(this.providerModule));

        final ListenerSetHolder listenerSetHolder = ListenerSetHolderFactory.create(clientListeners.build());

        final AdRequestBundle bundle = new AdRequestBundle(clientSource, appConfig, registry, collector, clientOptions, request, appState, listenerSetHolder);

        final Context context = (Context) ProviderModule.contextProvider(this.providerModule).get();

        // Unlike the holder below, the loader factory is used without a Checks.notNull call.
        final LoaderFactory factory = this.adViewModule.loaderFactory();

        final RemoteHolder holder = this.adViewModule.remoteHolder();
        Checks.notNull(holder);

        // Presized for two: the ad-request binding listeners are added first, then one loader
        // binding from adLoader, so that order is kept in the built set.
        final FixedSetBuilder bindingListeners = FixedSet.builderWithExpectedSize(2);
        // Resolving adRequestProvider here also fixes which AdRequestSource the module derives the
        // binding listeners from.
        final Set<ListenerEntry<BindingListener>> adRequestListeners = this.adViewModule.bindingListeners(this.adRequestProvider.get());
        Checks.notNull(adRequestListeners);
        bindingListeners.addAll(adRequestListeners);
        bindingListeners.add(BidListenerBindings.forLoader(this.adLoader.get()));
        final FixedSet bindingListenerList = bindingListeners.build();

        final BindingListenerSet bindingListenerSet = new BindingListenerSet(bindingListenerList);

        final TrackConfig config = this.trackConfig.get();

        // Both this tracker and the usage monitor passed below are fetched through casts from
        // their module providers.
        final RuntimeTracker tracker = (RuntimeTracker) ProviderModule.runtimeTrackerProvider(this.providerModule).get();

        final ProbeState state = this.probeState.get();

        final AppConfig handleConfig = this.requestModule.appConfig();
        Checks.notNull(handleConfig);

        // The handle's own config comes from the third appConfig() read, while the bundle carries
        // the first.
        return ServiceHandleFactory.create(bundle, context, factory, holder, bindingListenerSet, config, tracker, state, handleConfig, (UsageMonitor) AppModule.trackerProvider(this.appModule).get());

    }

    @Override
    public ContentCollector getHandlerPool() {
        return this.contentCollector.get();
    }

    @Override
    public ContentRouter getPayloadBuilder() {
        return this.contentRouter.get();
    }

    @Override
    public SchemaSnapshot getSchemaRegistry() {
        return new SchemaSnapshot(this.newInstanceProvider2.get(), this.probeHolder.get(), this.adProvider.get(), this.signalProvider.get(), this.probeCollector.get(), this.trackConfig.get(), (RuleConfig) ProviderModule.ruleConfigProvider(this.providerModule).get(), this.newInstanceProvider3.get(), this.probeHolder2.get(), this.contentState.get(), this.probeConfig.get());
    }

}
