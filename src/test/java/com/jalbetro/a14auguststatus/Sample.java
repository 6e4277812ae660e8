/*
 * A JUnit rule that starts a video server over the sample folder before each test and stops it
 * afterwards. It points the app at the server through a system property and clears the static
 * search view, so each test's waits see only its own activity.
 */
package com.jalbetro.a14auguststatus;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;

import app.ui.HomeFragment;
import server.VideoServer;

/** The video server over the sample folder, with the app pointed at it, for the time of a test. */
public final class Sample extends ExternalResource {

    /**
     * The path is taken from the working directory and made absolute once.
     */
    static final File FOLDER = new File("stubs/server/sample").getAbsoluteFile();
    VideoServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the server pick a free port. Tests read it back through port().
        server = new VideoServer(FOLDER, 0);
        // The app takes the video list address from this property.
        System.setProperty("status.videos.url", server.listUrl());
        // This keeps a search view from an earlier test from satisfying this test's waits.
        HomeFragment.searchView = null;
    }

    @Override
    protected void after() {
        server.stop();
    }
}
