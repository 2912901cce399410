// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.utils.TwoTuple: a pair.
package com.tencent.could.component.common.ai.utils;

public class TwoTuple<A, B> {
    public final A first;
    public final B second;

    public TwoTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
