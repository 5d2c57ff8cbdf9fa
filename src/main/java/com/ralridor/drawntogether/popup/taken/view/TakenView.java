/*
 * Marker interface for the taken screen; it declares no methods.
 */
package com.ralridor.drawntogether.popup.taken.view;

public interface TakenView {

}
