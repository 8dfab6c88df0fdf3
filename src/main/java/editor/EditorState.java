/*
 * Holds the data passed between screens in static fields, so every screen shares it and it is lost
 * when the process ends.
 */
package editor;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * What the screens hand on to each other: the feature picked on the main screen, the picked
 * picture, the picture being edited and the saved files.
 */
public class EditorState {
    public static int mode;
    public static Bitmap bitmap;
    public static String imagePath;
    public static ArrayList<String> imagePaths;
}
