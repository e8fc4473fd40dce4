// Navigation Safe-Args directions from MainFragment (res/xml/nav_graph.xml), written by hand in the generator's shape.
package com.talrobex.recovermessage.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import com.talrobex.recovermessage.R;
import com.talrobex.recovermessage.data.entities.NotificationRoomEntity;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class MainFragmentDirections {
  private MainFragmentDirections() {
  }

  public static MainDestToNotificationRoom mainDestToNotificationRoom(NotificationRoomEntity entity) {
    return new MainDestToNotificationRoom(entity);
  }

  public static class MainDestToNotificationRoom implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MainDestToNotificationRoom(NotificationRoomEntity entity) {
      // Rejecting null here means every instance holds "entity", so getArguments always puts it
      // and getEntity never returns null.
      if (entity == null) {
        throw new IllegalArgumentException("Argument \"entity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entity", entity);
    }

    /**
     * The navigation action id that is followed with the arguments below.
     */
    @Override
    public int getActionId() {
      return R.id.main_dest_to_notification_room;
    }

    /**
     * Builds a new Bundle on each call under the key "entity", the key
     * NotificationRoomFragmentArgs.fromBundle reads; the cast means the entity class must be
     * Serializable or this throws ClassCastException.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("entity")) {
        __result.putSerializable("entity", (Serializable) arguments.get("entity"));
      }
      return __result;
    }

    public NotificationRoomEntity getEntity() {
      return (NotificationRoomEntity) arguments.get("entity");
    }
  }
}
