package com.syvonix.mop.plugins.events

// Marker for events published on PluginEventBus.
interface PluginEvent {
    object PluginEventPoster {

        /**
         * Forwards to PluginEventBus; nothing here restricts the type beyond PluginEvent.
         */
        fun post(event: PluginEvent) {
            PluginEventBus.post(event)
        }
    }
}
