// Stand-in helper for the Tencent Turing face risk SDK (com.tencent.turingface.sdk.mfa, vendor AAR with
// native code, not served): a record that writes its fields to an h1 stream, field i under tag i.
package com.tencent.turingface.sdk.mfa;

public interface Struct {
    void writeTo(h1 out);
}
