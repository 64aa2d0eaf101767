// Stand-in for Tencent MTA's MtaSDkException (com.tencent.stat, unserved): the statistics service could not start.
package com.tencent.stat;

public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}
