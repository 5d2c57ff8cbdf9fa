/*
 * Carries the URLs of the drawings around one drawing, with one Serializable field for each side
 * or corner.
 */
package com.ralridor.drawntogether.model;

import java.io.Serializable;

public class DrawingNeighbours implements Serializable {
    public String topUrl;
    public String topLeftUrl;
    public String topRightUrl;
    public String bottomUrl;
    public String bottomLeftUrl;
    public String bottomRightUrl;
    public String middleLeft;
    public String middleRight;
}
