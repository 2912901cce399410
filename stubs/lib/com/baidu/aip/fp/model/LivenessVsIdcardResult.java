// Stands in for Baidu face SDK's com.baidu.aip.fp.model.LivenessVsIdcardResult: the similarity score
// (0-100) of the photo against the ID card holder and the liveness score.
package com.baidu.aip.fp.model;

public class LivenessVsIdcardResult {
    private final double score;
    private final double faceliveness;

    public LivenessVsIdcardResult(double score, double faceliveness) {
        this.score = score;
        this.faceliveness = faceliveness;
    }

    public double getScore() {
        return score;
    }

    public double getFaceliveness() {
        return faceliveness;
    }
}
