// Navigation Safe-Args class for NotificationRoomFragment (res/xml/nav_graph.xml), written by hand in the generator's shape.
package com.talrobex.recovermessage.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;
import com.talrobex.recovermessage.data.entities.NotificationRoomEntity;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Reads and writes the single required argument "entity" of the room screen, the counterpart of
 * the action in MainFragmentDirections.
 */
public class NotificationRoomFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NotificationRoomFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NotificationRoomFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NotificationRoomFragmentArgs fromBundle(Bundle bundle) {
    NotificationRoomFragmentArgs __result = new NotificationRoomFragmentArgs();
    // Setting the class loader first lets the Bundle rebuild a NotificationRoomEntity from its
    // stored form with the app's classes.
    bundle.setClassLoader(NotificationRoomFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("entity")) {
      NotificationRoomEntity entity;
      // The test depends only on the NotificationRoomEntity class, so it gives the same result on
      // every call.
      if (Parcelable.class.isAssignableFrom(NotificationRoomEntity.class) || Serializable.class.isAssignableFrom(NotificationRoomEntity.class)) {
        entity = (NotificationRoomEntity) bundle.get("entity");
      } else {
        throw new UnsupportedOperationException(NotificationRoomEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected like a missing one, so getEntity on a
      // returned instance never gives null.
      if (entity == null) {
        throw new IllegalArgumentException("Argument \"entity\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("entity", entity);
    } else {
      throw new IllegalArgumentException("Required argument \"entity\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public NotificationRoomEntity getEntity() {
    return (NotificationRoomEntity) arguments.get("entity");
  }

  /**
   * Writes the entity back under "entity", so the result can be read by fromBundle again.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("entity")) {
      __result.putSerializable("entity", (Serializable) arguments.get("entity"));
    }
    return __result;
  }
}
