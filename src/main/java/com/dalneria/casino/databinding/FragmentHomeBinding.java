/*
 * Binds the fragment_home layout, whose root is a FrameLayout, to typed references: a
 * DrawerLayout, a ToastNotificationLayout, and three nested bindings for the chat notification,
 * the home content and the side menu. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves each child by id in order and wraps the nested sections in their own
 * binding classes. A missing child stops the process with a NullPointerException naming that id.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalneria.casino.R;
import com.dalneria.presentation.customview.ToastNotificationLayout;

public final class FragmentHomeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the chatNotification child; its views are reached through this object, not
   * directly from this class.
   */
  @NonNull
  public final ChatNotificationBinding chatNotification;

  @NonNull
  public final ContentHomeBinding contentHome;

  /**
   * Looked up by id under the root, so the drawer is a descendant of the FrameLayout, not the root
   * itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SideMenuBinding sideMenu;

  @NonNull
  public final ToastNotificationLayout toastNotificationLayout;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ChatNotificationBinding chatNotification, @NonNull ContentHomeBinding contentHome,
      @NonNull DrawerLayout drawerLayout, @NonNull SideMenuBinding sideMenu,
      @NonNull ToastNotificationLayout toastNotificationLayout) {
    this.rootView = rootView;
    this.chatNotification = chatNotification;
    this.contentHome = contentHome;
    this.drawerLayout = drawerLayout;
    this.sideMenu = sideMenu;
    this.toastNotificationLayout = toastNotificationLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must not be true with a null parent, since the view is then added through
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatNotification;
      View chatNotification = ViewBindings.findChildViewById(rootView, id);
      if (chatNotification == null) {
        break missingId;
      }
      // Each nested bind call runs only after its view was found, so it never receives null from
      // this method.
      ChatNotificationBinding binding_chatNotification = ChatNotificationBinding.bind(chatNotification);

      id = R.id.content_home;
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      ContentHomeBinding binding_contentHome = ContentHomeBinding.bind(contentHome);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.sideMenu;
      View sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }
      SideMenuBinding binding_sideMenu = SideMenuBinding.bind(sideMenu);

      id = R.id.toastNotificationLayout;
      ToastNotificationLayout toastNotificationLayout =
          (ToastNotificationLayout) ViewBindings.findChildViewById(rootView, id);
      if (toastNotificationLayout == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, binding_chatNotification,
          binding_contentHome, drawerLayout, binding_sideMenu, toastNotificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
