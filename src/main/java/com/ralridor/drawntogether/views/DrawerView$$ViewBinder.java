/*
 * Connects a DrawerView to its inflated layout. It finds each required view by id, stores it in
 * the target's fields, and sets click listeners that call the target's handler methods. The
 * returned unbinder keeps its own references to the clickable views so it can later remove their
 * listeners and clear the target's fields. bind must run before any of the target's view fields
 * are read, and unbind works only once.
 */
package com.ralridor.drawntogether.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class DrawerView$$ViewBinder<T extends DrawerView> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each findRequiredView call fails if the id is absent from source, and its description string
    // names the field or method in that error. castView turns the found view into the field's
    // type.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, android.R.id.icon, "field 'imageView'");
    target.imageView = finder.castView(view, android.R.id.icon, "field 'imageView'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'nameView'");
    target.nameView = finder.castView(view, android.R.id.text1, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.text_star_count, "field 'starsView'");
    target.starsView = finder.castView(view, R.id.text_star_count, "field 'starsView'");
    view = finder.findRequiredView(source, R.id.text_worlds_count, "field 'worldsView'");
    target.worldsView = finder.castView(view, R.id.text_worlds_count, "field 'worldsView'");
    view = finder.findRequiredView(source, R.id.text_keys_count, "field 'keysView'");
    target.keysView = finder.castView(view, R.id.text_keys_count, "field 'keysView'");
    view = finder.findRequiredView(source, R.id.text_drawings_count, "field 'drawingsView'");
    target.drawingsView = finder.castView(view, R.id.text_drawings_count, "field 'drawingsView'");
    // Views that carry both a field and a click handler are also kept in the unbinder, so their
    // listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.drawer_friends, "field 'friendsView' and method 'onFriendsListClick'");
    target.friendsView = view;
    unbinder.friendsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one screen rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_notifications, "field 'notificationsView' and method 'onNotificationsClick'");
    target.notificationsView = view;
    unbinder.notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsClick();
      }
    });
    // The coin, keys, colour and edit views have no field on the target. Only the unbinder holds
    // them, to clear their listeners later.
    view = finder.findRequiredView(source, R.id.drawer_coins, "method 'onCoinsClick'");
    unbinder.coinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_keys, "method 'onKeysClick'");
    unbinder.keysButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeysClick();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_colors, "method 'onColorsClick'");
    unbinder.colorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorsClick();
      }
    });
    view = finder.findRequiredView(source, android.R.id.edit, "method 'onEditClick'");
    unbinder.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply an unbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the views whose listeners it must remove.
   */
  protected static class InnerUnbinder<T extends DrawerView> implements Unbinder {
    private T target;
    View friendsView;
    View notificationsView;
    View coinsView;
    View keysButtonView;
    View colorsView;
    View editView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the target's view fields and removes every listener set in bind, so no view can call
     * back into the target. keysButtonView is the keys row, separate from the target's keysView
     * counter text.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.nameView = null;
      target.starsView = null;
      target.worldsView = null;
      target.keysView = null;
      target.drawingsView = null;
      friendsView.setOnClickListener(null);
      target.friendsView = null;
      notificationsView.setOnClickListener(null);
      target.notificationsView = null;
      coinsView.setOnClickListener(null);
      keysButtonView.setOnClickListener(null);
      colorsView.setOnClickListener(null);
      editView.setOnClickListener(null);
    }
  }
}
