/*
 * Launches the app and follows it screen by screen. Each pass prints the shown activity, lets
 * AppDriver tap through the guide pages when they are there, and moves to the next started
 * activity until none is left. The last activity is then saved as a PNG. Native graphics mode and
 * the fixed qualifiers give that screenshot real pixels at a phone's size and density.
 */
package com.obvodor.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the manifest's Application and launcher activity under
 * Robolectric, with the backend stand-in on localhost. Prints each screen shown and writes a PNG
 * of the last one to target/start.png. On a first start it taps through the guide pages.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launch();
        // The loop ends with screen null, so last keeps the final shown screen for the screenshot.
        Activity last = screen;
        while (screen != null) {
            System.out.println("screen shown: " + screen.getClass().getName());
            last = screen;
            if (AppDriver.tapIntoApp(screen)) {
                System.out.println("guide pages shown: tapped into the app");
            }
            screen = AppDriver.next();
        }
        System.out.println("PNG of " + last.getClass().getSimpleName() + ": " + AppDriver.screenshot(last, "start.png").getAbsolutePath());
    }
}
