// Stand-in for the ID-card OCR SDK's ResultMessage (the SDK is not served): the fields read from
// a card, by slot.
package kernal.idcard.android;

import java.io.Serializable;

public class ResultMessage implements Serializable {
    public String[] GetRecogResult;
}
