/*
 * Implemented by each module's handler and stored by name in ExternalCommandRegistry.
 */
package com.belberex.platform;

/**
 * Handles one command sent by name from the game's native code.
 */
public interface IExternalCommandHandler
{
    void handleCommand(String[] params);
}
