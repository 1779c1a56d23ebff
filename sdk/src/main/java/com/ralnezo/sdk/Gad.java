package com.ralnezo.sdk;

import com.ralnezo.sdk.repo.GadRepository;

/**
 * Entry point for the host app: Gad.getRepository().init(context, mediaKey, userId, isVari), then
 * start GadActivity (or GadDialogActivity with args).
 */
public final class Gad {

    /**
     * The activities animate their progress image only when this is true.
     */
    public static final boolean PROGRESS_ANIMATION = true;

    private static final GadRepository sRepository = new GadRepository();

    /**
     * The one repository that every view model of the SDK shares.
     */
    public static GadRepository getRepository() {
        return sRepository;
    }
}
