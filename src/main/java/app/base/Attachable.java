/*
 * Declares a module hook that receives the application context and an Initializer.
 */
package app.base;

import android.content.Context;

import init.Initializer;

public interface Attachable {
    void attach(Context appContext, Initializer initializer);
}
