// Stand-in for Firebase Dynamic Links' DynamicLink (com.google.firebase.dynamiclinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {
    public static class Builder {
        private Uri link;
        private String domainUriPrefix;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /** The local short link does not carry the preview tags. */
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        /** Builds, without any service, <domainUriPrefix>/?link=<encoded deep link>. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = Uri.parse(domainUriPrefix + "/?link=" + Uri.encode(String.valueOf(link)));
            return Tasks.forResult(new ShortDynamicLink(shortLink));
        }
    }

    public static class SocialMetaTagParameters {
        public static class Builder {
            /**
             * Title and image URL are discarded here, while the library's builder keeps them for
             * the link preview.
             */
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }
}
