/*
 * Handles two kinds of activity event. One carries an orientation value, which updates
 * OrientationState and is then reported. The other carries a launch_options bundle, and each
 * usable entry of it is sent as its own LaunchOptionFrame through the agent.
 */
package analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import s.DialogTypes;

import java.util.ArrayList;

public final class LaunchOptionsHandler implements EventListener {
    @Override
    public final void onEvent(Object obj) {
        ActivityEvent activityEvent = (ActivityEvent) obj;
        if (DialogTypes.isSame(8, activityEvent.type)) {
            BaseBundle baseBundle = activityEvent.extras;
            // Events with no extras or no orientation_name key are ignored by this branch.
            if (baseBundle != null && baseBundle.containsKey("orientation_name")) {
                OrientationState.setOrientation(baseBundle.getInt("orientation_name"));
                OrientationTracker.report(activityEvent.type);
            }
        }
        if (DialogTypes.isSame(1, activityEvent.type)) {
            Bundle extras = activityEvent.extras;
            if (extras != null) {
                Bundle bundle = extras.getBundle("launch_options");
                if (bundle != null) {
                    bundle.toString();
                    // Null and empty keys are skipped, and a null value becomes "null". For
                    // example, {"source": 5} sends LaunchOption("source", ["5"]).
                    for (String str : bundle.keySet()) {
                        if (str != null) {
                            Object obj2 = bundle.get(str);
                            String obj3 = obj2 != null ? obj2.toString() : "null";
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(obj3);
                            if (!str.isEmpty() && arrayList.size() != 0) {
                                LaunchOption launchOption = new LaunchOption(str, arrayList);
                                LaunchOptionFrame launchOptionFrame = new LaunchOptionFrame(launchOption);
                                AnalyticsAgent.getInstance().sendFrame(launchOptionFrame);
                            }
                        }
                    }
                }
            }
        }
    }
}
