// Small replacement of DBFlow's FlowConfig (not the library): settings of FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {
    private Context context;
    boolean openDatabasesOnInit;

    public Context getContext() {
        return context;
    }

    public static final class Builder {
        private final FlowConfig config = new FlowConfig();

        public Builder(Context context) {
            config.context = context.getApplicationContext();
        }

        public Builder openDatabasesOnInit(boolean open) {
            config.openDatabasesOnInit = open;
            return this;
        }

        /**
         * Returns the builder's single config, so a later openDatabasesOnInit call still changes
         * it; the library builds a new FlowConfig each time.
         */
        public FlowConfig build() {
            return config;
        }
    }
}
