// Stand-in for a member the project's banner adapters implement in the banner library's package, which the served banner 2.2.3 lacks: reports that the page at a position was shown.
package com.youth.banner.adapter;

public interface BannerExposureReporter {
    void reportShow(int position);
}
