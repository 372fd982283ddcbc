package com.belretra.esignsdk.data;

/**
 * Posted on the EventBus to close the e-sign H5 screen.
 */
public class CloseEvent {
}
