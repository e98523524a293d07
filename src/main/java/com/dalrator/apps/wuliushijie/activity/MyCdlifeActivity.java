package com.dalrator.apps.wuliushijie.activity;

/**
 * The card activation opened by "激活" on the card screen (wei/CDcardActivity): the tree's
 * activation screen, ActivationActivity.
 */
public class MyCdlifeActivity extends ActivationActivity {
}
