// Stand-in for a Flurry SDK internal: the HTTP request's progress listener type (d).
package com.flurry.sdk;

public final class c_2 {
    public interface d {
    }
}
