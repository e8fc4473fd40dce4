// Stand-in for a Flurry SDK internal: the frame handler at the end of the pipeline; it keeps the frames handed to it.
package com.flurry.sdk;

import analytics.Frame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public final List<Frame> frames = new CopyOnWriteArrayList<>();

    public void m(Frame frame) {
        frames.add(frame);
    }
}
