/*
 * Binds the chat_notification layout, exposing an avatar image, a bubble image and a message text
 * as typed fields. inflate creates the tree and delegates to bind. bind checks avatar_iv,
 * bubble_iv and message_tv in that order and constructs the binding only when all three exist.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class ChatNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView bubbleIv;

  @NonNull
  public final TextView messageTv;

  /**
   * Private, so every instance comes from bind and therefore holds only non-null children.
   */
  private ChatNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ImageView bubbleIv, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bubbleIv = bubbleIv;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added by the addView
    // call below rather than by the inflater.
    View root = inflater.inflate(R.layout.chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup ends the block. If avatar_iv exists but bubble_iv does not, id is
    // R.id.bubble_iv and message_tv is never looked up.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bubble_iv;
      ImageView bubbleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException even after all children were found.
      return new ChatNotificationBinding((ConstraintLayout) rootView, avatarIv, bubbleIv,
          messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
