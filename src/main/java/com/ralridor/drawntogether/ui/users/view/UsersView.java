/*
 * Marker type for the users screen view; it declares no methods.
 */
package com.ralridor.drawntogether.ui.users.view;

public interface UsersView {
}
