// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.i1: parses an XML stream into a DOM document. (An APK's binary
// manifest is not plain XML; parsing then throws, and the caller falls back to null as it expects.)
package com.tencent.turingface.sdk.mfa;

import org.w3c.dom.Document;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class i1 {
    public Document a(InputStream in) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
}
