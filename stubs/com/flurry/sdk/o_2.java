// Stand-in for a Flurry SDK internal: the event processor over a queue; C receives file listings.
package com.flurry.sdk;

import analytics.FileListCallback;

public class o_2 {
    public final f_2 queue;
    public FileListCallback C;

    public o_2(f_2 queue) {
        this.queue = queue;
    }
}
