/* Stand-in for the ad service (not the real SDK): loads and shows no ad. */
package com.google.ads;

public interface Ad {
}
