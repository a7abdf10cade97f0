package hearts.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * AplicationListener for the background preset changes. Sets a new background image. It takes the image 
 * from the corresponding HashMap and sets it as a background.
 * 
 */
class BackgroundAppearanceListener extends MouseAdapter {
    private final HashMap bacg;
    private final ArrayList jBList;
    private final int j;
    private final BackgroundPanel gameView;
    
    /**
    * The constructor taking background image HashMap, thumbnail labels, image index and gameView, the table of the game
     * as parameter
     * @param bgHashMap The background HashMap
     * @param bgJlabelList The background thumbnail labels
     * @param index The index of the selected background image
     * @param gView the table of the game
     * 
     */
BackgroundAppearanceListener(HashMap bgHashMap, final ArrayList bgJlabelList,
		int index, BackgroundPanel gView) {
	bacg = bgHashMap;
	jBList = bgJlabelList;
	j = index;
	gameView = gView;
}


/**
 * Updates back ground and refreshes panel
 * @param event pressing of the background selection button
 */
public void mousePressed(final MouseEvent event) {
	final Icon s = ((Icon) bacg.get(((JLabel) jBList.get(j)).getIcon()));
	gameView.setBack(s);
	OpenGame.refreshPanel();
}
}
