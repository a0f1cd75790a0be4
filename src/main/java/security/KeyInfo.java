/*
 * Plain holder whose public fields are set from outside. Only kind 14 gives the constructor's two
 * lists; any other kind, 13 included, leaves all three fields null.
 */
package security;

import java.util.ArrayList;

/**
 * Key information of META-INF/encryption.xml. Made with kind 14 it is the whole encryption
 * record: resource holds the document uuid, retrieval the EncryptedData entries and keyName the
 * EncryptedKey entries (both lists). Made with kind 13 it is one ds:KeyInfo: resource, KeyName
 * text and the RetrievalMethod.
 */
public final class KeyInfo {
    public Object resource;
    public Object keyName;
    public Object retrieval;

    public KeyInfo(int kind) {
        if (kind == 14) {
            this.retrieval = new ArrayList();
            this.keyName = new ArrayList();
        }
    }
}
