/*
 * Holds three xml resource ids, the highest values across all these classes, starting at
 * 2132082689.
 */
package com.norletor.video.shorts;

public final class R$xml {

    public static int backup_rules = 2132082689;

    public static int data_extraction_rules = 2132082691;

    public static int network_security_config = 2132082694;

    private R$xml() {
    }
}
