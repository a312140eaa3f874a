// Stand-in for the ad SDK's internal dependency-injection types behind ServiceGraph and
// ApplicationInfoProvider: only the members they call. Factories ignore their inputs and give a
// new instance on each get(); Providers.scoped caches the first one.
package app.di.component;

import android.content.Context;
import android.view.View;
import app.ads.events.EventHandler;
import app.ads.internal.Delegate;
import app.ads.internal.client.EventListener;
import java.util.*;
import java.util.concurrent.Executor;
import org.json.JSONObject;

interface Provider<T> { T get(); }
interface ProviderSource<T> extends Provider<T> {}

/** Base of the factories and holders below: get() returns what make gives, a new object each time. */
class Factory<T> implements Provider<T> {
    final Provider<T> make;
    Factory(Provider<T> make) { this.make = make; }
    public T get() { return make.get(); }
}

final class Providers {
    /** Calls the delegate on the first get() only and returns that result ever after. */
    static <T> Provider<T> scoped(Provider<T> delegate) {
        return new Provider<T>() {
            T value;
            public synchronized T get() { if (value == null) value = delegate.get(); return value; }
        };
    }
}

/** A set made afresh on each get() from the single and collection providers added. */
class SetFactory<T> implements Provider<Set<T>> {
    final SetBuilder<T> parts;
    SetFactory(SetBuilder<T> parts) { this.parts = parts; }
    static <T> SetBuilder<T> builder(int singles, int collections) { return new SetBuilder<>(singles, collections); }
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (Provider<? extends T> p : parts.singles) set.add(p.get());
        for (Provider<? extends Collection<? extends T>> p : parts.collections) set.addAll(p.get());
        return set;
    }
}

class SetBuilder<T> {
    final List<Provider<? extends T>> singles;
    final List<Provider<? extends Collection<? extends T>>> collections;
    SetBuilder(int s, int c) { singles = new ArrayList<>(s); collections = new ArrayList<>(c); }
    SetBuilder<T> addProvider(Provider<? extends T> p) { singles.add(p); return this; }
    SetBuilder<T> addCollectionProvider(Provider<? extends Collection<? extends T>> p) { collections.add(p); return this; }
    SetFactory<T> build() { return new SetFactory<>(this); }
}

class SetProviderFactory extends Factory<Set<Object>> { SetProviderFactory() { super(Collections::emptySet); } static SetProviderFactory instance() { return new SetProviderFactory(); } }
class AbsentHolder extends Factory<Optional<Object>> { AbsentHolder() { super(Optional::empty); } static AbsentHolder instance() { return new AbsentHolder(); } }
final class Checks { static <T> T notNull(T value) { return Objects.requireNonNull(value); } }

class FixedSet<E> {
    final Set<E> items;
    FixedSet(Set<E> items) { this.items = Collections.unmodifiableSet(items); }
    static <E> FixedSetBuilder<E> builderWithExpectedSize(int size) { return new FixedSetBuilder<>(size); }
}
class FixedSetBuilder<E> extends LinkedHashSet<E> { FixedSetBuilder(int size) { super(size); } FixedSet<E> build() { return new FixedSet<>(new LinkedHashSet<>(this)); } }
class ListenerEntry<T> {}

abstract class BaseComponent {
    abstract ProbeMeta getCacheStore();
    abstract AdSource getPageCache();
    abstract SchemaRegistry getPageStore();
    abstract SignalSource getSessionStore();
    abstract EventDispatcher getConfigStore();
    abstract ContentState getRequestQueue();
    abstract TrackMeta getEventRouter();
    abstract ServiceHandle getLoaderFactory();
    abstract ContentCollector getHandlerPool();
    abstract ContentRouter getPayloadBuilder();
    abstract SchemaSnapshot getSchemaRegistry();
}

/** App-wide settings, executors (run in the caller) and clock. */
final class AppModule {
    static Provider<Executor> backgroundExecutorProvider(AppModule m) { return () -> Runnable::run; }
    static Provider<Executor> executorProvider(AppModule m) { return () -> Runnable::run; }
    static Provider<Executor> loaderExecutorProvider(AppModule m) { return () -> Runnable::run; }
    static Provider<Executor> scheduledExecutorProvider(AppModule m) { return () -> Runnable::run; }
    static Provider<Executor> workerExecutorProvider(AppModule m) { return () -> Runnable::run; }
    static Provider<Long> clockProvider(AppModule m) { return System::currentTimeMillis; }
    static Provider<ConfigValues> bannerConfigProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> classProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> configSourceProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> cryptoProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> frameConfigProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> imageConfigProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> policyProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> screenConfigProvider(AppModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> templateProvider(AppModule m) { return ConfigValues::new; }
    static Provider<UsageMonitor> trackerProvider(AppModule m) { return UsageMonitor::new; }
}

/** The context, client objects and the (empty) listener sets the app contributes. */
final class ProviderModule {
    final Context context;
    ProviderModule(Context context) { this.context = context; }
    static Provider<Context> adContextProvider(ProviderModule m) { return () -> m.context; }
    static Provider<Context> contextProvider(ProviderModule m) { return () -> m.context; }
    static Provider<Executor> bidderExecutorProvider(ProviderModule m) { return () -> Runnable::run; }
    static Provider<Executor> pageQueueProvider(ProviderModule m) { return () -> Runnable::run; }
    static Provider<ConfigValues> adSlotFactoryProvider(ProviderModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> bannerBuilderProvider(ProviderModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> probePolicyProvider(ProviderModule m) { return ConfigValues::new; }
    static Provider<ConfigValues> screenFormatProvider(ProviderModule m) { return ConfigValues::new; }
    static ConfigValues clientConfig(ProviderModule m) { return new ConfigValues(); }
    static ListenerEntry<Object> clientListener(ProviderModule m) { return new ListenerEntry<>(); }
    static Provider<ClientHandle> clientHandleProvider(ProviderModule m) { return ClientHandle::new; }
    static Provider<RuleConfig> ruleConfigProvider(ProviderModule m) { return RuleConfig::new; }
    static Provider<RuntimeTracker> runtimeTrackerProvider(ProviderModule m) { return RuntimeTracker::new; }
    static Provider<Set<ListenerEntry<CacheListener>>> cacheListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<CacheListener>>> extraCacheListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<ViewListener>>> viewListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<ListenerEntry<ContentListener>> contentListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<ListenerEntry<ContentListener>> extraContentListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<Set<ListenerEntry<ContentListener>>> contentListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<ContentListener>>> extraContentListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<ListenerEntry<SettingsListener>> settingsListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<ListenerEntry<SettingsListener>> extraSettingsListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<Set<ListenerEntry<SettingsListener>>> settingsListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<SettingsListener>>> extraSettingsListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<ListenerEntry<ProbeListener>> probeListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<ListenerEntry<ProbeListener>> extraProbeListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<Set<ListenerEntry<ProbeListener>>> probeListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<ProbeListener>>> extraProbeListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<ProbeSource>>> probeSourcesProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<ProbeObserver>>> probeObserversProvider(ProviderModule m) { return HashSet::new; }
    static Provider<ListenerEntry<RuleListener>> ruleListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<ListenerEntry<RuleListener>> pageRuleListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<ListenerEntry<RuleListener>> adRuleListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<ListenerEntry<RuleListener>> sessionRuleListenerProvider(ProviderModule m) { return ListenerEntry::new; }
    static Provider<Set<ListenerEntry<RuleListener>>> ruleListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<RuleListener>>> pageRuleListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<RuleListener>>> adRuleListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<EventListener>>> eventListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<EventHandler>>> eventHandlersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<TrackListener>>> trackListenersProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<ContentObserver>>> contentObserversProvider(ProviderModule m) { return HashSet::new; }
    static Provider<Set<ListenerEntry<RunnerListener>>> runnerListenersProvider(ProviderModule m) { return HashSet::new; }
}

class RequestModule {
    ClientSource clientSource() { return new ClientSource(); }
    AppConfig appConfig() { return new AppConfig(); }
    String requestString() { return ""; }
    SessionSource sessionSource() { return new SessionSource(); }
}

class AdViewModule {
    final Context context;
    AdViewModule(Context context) { this.context = context; }
    LoaderFactory loaderFactory() { return new LoaderFactory(); }
    RemoteHolder remoteHolder() { return new RemoteHolder(); }
    Set<ListenerEntry<BindingListener>> bindingListeners(AdRequestSource source) { return new HashSet<>(); }
}

class SessionBuilder {}
class CacheStore {}
class LinkRegistry {}
class NetworkMonitor {}
class PrefsStore {}

class AppStateFactory extends Factory<AppState> { AppStateFactory() { super(AppState::new); } static AppStateFactory instance() { return new AppStateFactory(); } }
final class ListenerSets { static Set<ListenerEntry<Object>> fromOptions(ConfigValues config) { return new HashSet<>(); } }
final class ListenerSetHolderFactory { static ListenerSetHolder create(FixedSet<?> listeners) { return new ListenerSetHolder(listeners); } }
final class BidListenerBindings { static ListenerEntry<BindingListener> forLoader(AdLoader loader) { return new ListenerEntry<>(); } }
final class ServiceHandleFactory { static ServiceHandle create(Object... parts) { return new ServiceHandle(parts); } }

class DataHelper extends Factory<AppConfig> { DataHelper(RequestModule m) { super(m::appConfig); } }
class ClientHolder extends Factory<ClientSource> { ClientHolder(RequestModule m) { super(m::clientSource); } }
class SessionHolderFactory extends Factory<SessionSource> { SessionHolderFactory(RequestModule m) { super(m::sessionSource); } }
class LoaderFactoryHolder extends Factory<LoaderFactory> { LoaderFactoryHolder(AdViewModule m) { super(m::loaderFactory); } }
class ViewHolder extends Factory<View> { ViewHolder(AdViewModule m) { super(() -> new View(m.context)); } }
class ViewHolderFactory extends Factory<View> { ViewHolderFactory(AdViewModule m) { super(() -> new View(m.context)); } }
class AdFactory extends Factory<AdSource> { AdFactory(Object... deps) { super(AdSource::new); } }
class AdLoaderFactory extends Factory<AdLoader> { AdLoaderFactory(Object... deps) { super(AdLoader::new); } }
class AdRequestFactory extends Factory<AdRequestSource> { AdRequestFactory(Object... deps) { super(AdRequestSource::new); } }
class AdapterFactory extends Factory<AdapterSource> { AdapterFactory(Object... deps) { super(AdapterSource::new); } }
class BidderHolder extends Factory<BidderSource> { BidderHolder(Object... deps) { super(BidderSource::new); } }
class ConfigFactory extends Factory<ConfigValues> { ConfigFactory(Object... deps) { super(ConfigValues::new); } }
class ContentBindingFactory extends Factory<Delegate> { ContentBindingFactory(Object... deps) { super(Delegate::new); } }
class ContentBindingHolder extends Factory<ListenerEntry<RunnerListener>> { ContentBindingHolder(Object... deps) { super(ListenerEntry::new); } }
class ContentCollectorFactory extends Factory<ContentCollector> { ContentCollectorFactory(Object... deps) { super(ContentCollector::new); } }
class ContentFactory extends Factory<ListenerEntry<ContentListener>> { ContentFactory(Object... deps) { super(ListenerEntry::new); } }
class ContentHolderFactory extends Factory<ContentHolder> { ContentHolderFactory(Object... deps) { super(ContentHolder::new); } }
class ContentListFactory extends Factory<Set<ListenerEntry<ContentObserver>>> { ContentListFactory(Object... deps) { super(HashSet::new); } }
class ContentMetaFactory extends Factory<ContentProcessor> { ContentMetaFactory(Object... deps) { super(ContentProcessor::new); } }
class ContentRouterFactory extends Factory<ContentRouter> { ContentRouterFactory(Object... deps) { super(ContentRouter::new); } }
class ContentRunnerFactory extends Factory<ContentRunner> { ContentRunnerFactory(Object... deps) { super(ContentRunner::new); } }
class ContentSetFactory extends Factory<Set<ListenerEntry<ContentListener>>> { ContentSetFactory(Object... deps) { super(HashSet::new); } }
class ContentSourceFactory extends Factory<BannerViewSource> { ContentSourceFactory(Object... deps) { super(BannerViewSource::new); } }
class ContentSourceHolder extends Factory<ListenerEntry<BannerListener>> { ContentSourceHolder(Object... deps) { super(ListenerEntry::new); } }
class ContentStateFactory extends Factory<ContentState> { ContentStateFactory(Object... deps) { super(ContentState::new); } }
class EventListenerFactory extends Factory<ListenerEntry<EventListener>> { EventListenerFactory(Object... deps) { super(ListenerEntry::new); } }
class EventListenerSetFactory extends Factory<Set<ListenerEntry<EventListener>>> { EventListenerSetFactory(Object... deps) { super(HashSet::new); } }
class EventRouterFactory extends Factory<EventSource> { EventRouterFactory(Object... deps) { super(EventSource::new); } }
class HandlerBinding extends Factory<ListenerEntry<CacheListener>> { HandlerBinding(Object... deps) { super(ListenerEntry::new); } }
class HandlerFactoryHolder extends Factory<HandlerSource> { HandlerFactoryHolder(Object... deps) { super(HandlerSource::new); } }
class InjectorBinding extends Factory<Set<ListenerEntry<ProbeInjector>>> { InjectorBinding(Object... deps) { super(HashSet::new); } }
class InjectorHolderFactory extends Factory<InjectorHolder> { InjectorHolderFactory(Object... deps) { super(InjectorHolder::new); } }
class InlineBinding extends Factory<ListenerEntry<ContentListener>> { InlineBinding(Object... deps) { super(ListenerEntry::new); } }
class InlineProbeBinding extends Factory<ListenerEntry<RuleListener>> { InlineProbeBinding(Object... deps) { super(ListenerEntry::new); } }
class JsonFactory extends Factory<JSONObject> { JsonFactory(Object... deps) { super(JSONObject::new); } }
class LayoutFactory extends Factory<LayoutSource> { LayoutFactory(Object... deps) { super(LayoutSource::new); } }
class OverlayBinding extends Factory<ListenerEntry<ContentListener>> { OverlayBinding(Object... deps) { super(ListenerEntry::new); } }
class OverlayFactory extends Factory<ListenerEntry<ContentListener>> { OverlayFactory(Object... deps) { super(ListenerEntry::new); } }
class OverlayProviderFactory extends Factory<OverlaySource> { OverlayProviderFactory(Object... deps) { super(OverlaySource::new); } }
class PageCacheFactory extends Factory<ListenerEntry<CacheListener>> { PageCacheFactory(Object... deps) { super(ListenerEntry::new); } }
class PageFactory extends Factory<PageLoader> { PageFactory(Object... deps) { super(PageLoader::new); } }
class PageStoreFactory extends Factory<PageSource> { PageStoreFactory(Object... deps) { super(PageSource::new); } }
class PayloadFactory extends Factory<Set<ListenerEntry<CacheListener>>> { PayloadFactory(Object... deps) { super(HashSet::new); } }
class ProbeBinding extends Factory<ListenerEntry<ProbeSource>> { ProbeBinding(Object... deps) { super(ListenerEntry::new); } }
class ProbeCollectorFactory extends Factory<ProbeFactory> { ProbeCollectorFactory(Object... deps) { super(ProbeFactory::new); } }
class ProbeConfigFactory extends Factory<ProbeConfig> { ProbeConfigFactory(Object... deps) { super(ProbeConfig::new); } }
class ProbeHolderFactory extends Factory<ProbeSource> { ProbeHolderFactory(Object... deps) { super(ProbeSource::new); } }
class ProbeListenerFactory extends Factory<ListenerEntry<ProbeListener>> { ProbeListenerFactory(Object... deps) { super(ListenerEntry::new); } }
class ProbeMetaFactory extends Factory<ProbeMeta> { ProbeMetaFactory(Object... deps) { super(ProbeMeta::new); } }
class ProbeMetaHolderFactory extends Factory<EventHandlerRegistry> { ProbeMetaHolderFactory(Object... deps) { super(EventHandlerRegistry::new); } }
class ProbeReaderFactory extends Factory<ListenerEntry<RuleListener>> { ProbeReaderFactory(Object... deps) { super(ListenerEntry::new); } }
class ProbeRouterFactory extends Factory<ListenerEntry<ProbeObserver>> { ProbeRouterFactory(Object... deps) { super(ListenerEntry::new); } }
class ProbeRunnerFactory extends Factory<ProbeHolder> { ProbeRunnerFactory(Object... deps) { super(ProbeHolder::new); } }
class ProbeSetHolder extends Factory<ListenerEntry<ProbeListener>> { ProbeSetHolder(Object... deps) { super(ListenerEntry::new); } }
class ProbeSourceFactory extends Factory<ListenerEntry<ProbeListener>> { ProbeSourceFactory(Object... deps) { super(ListenerEntry::new); } }
class ProbeSourceFactoryHolder extends Factory<ListenerEntry<EventListener>> { ProbeSourceFactoryHolder(Object... deps) { super(ListenerEntry::new); } }
class ProbeStateFactory extends Factory<ProbeState> { ProbeStateFactory(Object... deps) { super(ProbeState::new); } }
class ProbeStoreFactory extends Factory<EventDispatcher> { ProbeStoreFactory(Object... deps) { super(EventDispatcher::new); } }
class RequestFactory extends Factory<RequestSource> { RequestFactory(Object... deps) { super(RequestSource::new); } }
class RuleEventBinding extends Factory<ListenerEntry<EventListener>> { RuleEventBinding(Object... deps) { super(ListenerEntry::new); } }
class RuleFactory extends Factory<RuleSource> { RuleFactory(Object... deps) { super(RuleSource::new); } }
class RuleHolderFactory extends Factory<ProbeCollector> { RuleHolderFactory(Object... deps) { super(ProbeCollector::new); } }
class RuleObserverFactory extends Factory<ListenerEntry<RuleObserver>> { RuleObserverFactory(Object... deps) { super(ListenerEntry::new); } }
class RuleObserverSetHolder extends Factory<Set<ListenerEntry<RuleObserver>>> { RuleObserverSetHolder(Object... deps) { super(HashSet::new); } }
class RuleSetHolder extends Factory<ListenerEntry<RuleListener>> { RuleSetHolder(Object... deps) { super(ListenerEntry::new); } }
class RuleSourceHolder extends Factory<ListenerEntry<RuleListener>> { RuleSourceHolder(Object... deps) { super(ListenerEntry::new); } }
class SceneFactory extends Factory<SceneSource> { SceneFactory(Object... deps) { super(SceneSource::new); } }
class SchemaFactory extends Factory<SchemaRegistry> { SchemaFactory(Object... deps) { super(SchemaRegistry::new); } }
class ScreenBinding extends Factory<ListenerEntry<SettingsListener>> { ScreenBinding(Object... deps) { super(ListenerEntry::new); } }
class ScreenFactory extends Factory<ScreenSource> { ScreenFactory(Object... deps) { super(ScreenSource::new); } }
class SessionFactory extends Factory<SessionSource> { SessionFactory(Object... deps) { super(SessionSource::new); } }
class SettingsBindingHolder extends Factory<ListenerEntry<SettingsListener>> { SettingsBindingHolder(Object... deps) { super(ListenerEntry::new); } }
class SettingsFactory extends Factory<ListenerEntry<SettingsListener>> { SettingsFactory(Object... deps) { super(ListenerEntry::new); } }
class SettingsSetHolder extends Factory<Set<ListenerEntry<SettingsListener>>> { SettingsSetHolder(Object... deps) { super(HashSet::new); } }
class SignalFactory extends Factory<SignalSource> { SignalFactory(Object... deps) { super(SignalSource::new); } }
class TrackBinding extends Factory<ListenerEntry<TrackListener>> { TrackBinding(Object... deps) { super(ListenerEntry::new); } }
class TrackConfigFactory extends Factory<ProbeInjector> { TrackConfigFactory(Object... deps) { super(ProbeInjector::new); } }
class TrackFactory extends Factory<ListenerEntry<TrackListener>> { TrackFactory(Object... deps) { super(ListenerEntry::new); } }
class TrackMetaBuilder extends Factory<TrackMeta> { TrackMetaBuilder(Object... deps) { super(TrackMeta::new); } }
class TrackMetaFactory extends Factory<TrackConfig> { TrackMetaFactory(Object... deps) { super(TrackConfig::new); } }
class TrackSetHolder extends Factory<Set<ListenerEntry<TrackListener>>> { TrackSetHolder(Object... deps) { super(HashSet::new); } }
class TrackStateFactory extends Factory<ListenerEntry<TrackObserver>> { TrackStateFactory(Object... deps) { super(ListenerEntry::new); } }
class TrackStateHolder extends Factory<TrackState> { TrackStateHolder(Object... deps) { super(TrackState::new); } }
class ViewFactory extends Factory<ListenerEntry<ViewListener>> { ViewFactory(Object... deps) { super(ListenerEntry::new); } }

/** Values that just hold what they are built from. */
class ActivationRequest { final Object[] parts; ActivationRequest(Object... parts) { this.parts = parts; } }
class AdRequestBundle { final Object[] parts; AdRequestBundle(Object... parts) { this.parts = parts; } }
class SchemaSnapshot { final Object[] parts; SchemaSnapshot(Object... parts) { this.parts = parts; } }
class ServiceHandle { final Object[] parts; ServiceHandle(Object... parts) { this.parts = parts; } }
class BindingListenerSet { final FixedSet<?> listeners; BindingListenerSet(FixedSet<?> listeners) { this.listeners = listeners; } }
class ListenerSetHolder { final FixedSet<?> listeners; ListenerSetHolder(FixedSet<?> listeners) { this.listeners = listeners; } }
class ConfigValues { ClientOptions options() { return new ClientOptions(); } }

interface BannerListener {}
interface BindingListener {}
interface CacheListener {}
interface ContentListener {}
interface ContentObserver {}
interface ProbeListener {}
interface ProbeObserver {}
interface RuleListener {}
interface RuleObserver {}
interface RunnerListener {}
interface SettingsListener {}
interface TrackListener {}
interface TrackObserver {}
interface ViewListener {}
class AdLoader {}
class AdRequestSource {}
class AdSource {}
class AdapterSource {}
class AppConfig {}
class AppState {}
class BannerViewSource {}
class BidderSource {}
class ClientHandle {}
class ClientOptions {}
class ClientSource {}
class ContentCollector {}
class ContentHolder {}
class ContentProcessor {}
class ContentRouter {}
class ContentRunner {}
class ContentState {}
class EventDispatcher {}
class EventHandlerRegistry {}
class EventSource {}
class HandlerSource {}
class InjectorHolder {}
class LayoutSource {}
class LoaderFactory {}
class OverlaySource {}
class PageLoader {}
class PageSource {}
class ProbeCollector {}
class ProbeConfig {}
class ProbeFactory {}
class ProbeHolder {}
class ProbeInjector {}
class ProbeMeta {}
class ProbeSource {}
class ProbeState {}
class RemoteHolder {}
class RequestSource {}
class RuleConfig {}
class RuleSource {}
class RuntimeTracker {}
class SceneSource {}
class SchemaRegistry {}
class ScreenSource {}
class SessionSource {}
class SignalSource {}
class TrackConfig {}
class TrackMeta {}
class TrackState {}
class UsageMonitor {}
