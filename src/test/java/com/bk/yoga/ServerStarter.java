/*
 * A JUnit run listener whose hook runs once per run, before any test, so all test classes share
 * one server; stubs/data resolves against the working directory.
 */
package com.bk.yoga;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.MessageServer;

/**
 * Starts the message-server stand-in before the first test and points the app at it (api.base).
 */
public class ServerStarter extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        System.setProperty("api.base", MessageServer.start("stubs/data").baseUrl());
    }
}
