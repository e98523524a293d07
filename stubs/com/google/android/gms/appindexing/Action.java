// Stand-in for Google App Indexing's Action (nothing is indexed, so its values are not kept).
package com.google.android.gms.appindexing;

public class Action {
    public static class Builder {
        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
