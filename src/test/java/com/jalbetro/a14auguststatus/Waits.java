/*
 * Each round moves the main-looper clock 10 ms and then sleeps 5 ms so other threads can progress,
 * while a condition that is already true returns at once. The 10-second limit is wall-clock time,
 * and both a timeout and an interrupt end in an AssertionError.
 */
package com.jalbetro.a14auguststatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock) until a condition holds. */
final class Waits {

    static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
