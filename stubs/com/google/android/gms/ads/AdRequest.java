// Stand-in: the ads SDK is served nowhere here. An empty request.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Only build exists here; the SDK Builder also has setters like addKeyword.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
