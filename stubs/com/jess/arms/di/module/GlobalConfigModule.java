// Stand-in for com.jess.arms.di.module.GlobalConfigModule (MVPArms): the global options a ConfigModule
// may set in applyOptions. The app sets none.
package com.jess.arms.di.module;

public class GlobalConfigModule {
    private GlobalConfigModule(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
