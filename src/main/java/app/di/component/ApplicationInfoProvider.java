/*
 * Supplies the ApplicationInfo of whatever Context the wrapped provider returns, reading it on
 * every get call rather than at construction, and passes it through Checks.notNull before
 * returning it.
 */
package app.di.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ApplicationInfoProvider implements ProviderSource<ApplicationInfo> {

    public final Provider<Context> contextProvider;

    public ApplicationInfoProvider(Provider<Context> contextProviderParam) {
        this.contextProvider = contextProviderParam;
    }

    @Override
    public ApplicationInfo get() {
        ApplicationInfo applicationInfo = this.contextProvider.get().getApplicationInfo();
        Checks.notNull(applicationInfo);
        return applicationInfo;
    }

}
