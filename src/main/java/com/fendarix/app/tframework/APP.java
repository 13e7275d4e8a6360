/*
 * Keeps one shared pair of fragment stacks for the process, created lazily on the first
 * getInstance. Callers get the live stacks and push or pop on them directly. getLastParentfragment
 * looks at the top parent without removing it, and returns null when there is none.
 */
package com.fendarix.app.tframework;

import com.fendarix.app.tframework.fragment.BackHandledFragment;

import java.util.Stack;

/**
 * Holds the fragment stacks PopActivity pushes and pops.
 */
public class APP {

    private static APP instance;

    private final Stack<BackHandledFragment> fragments = new Stack<>();
    private final Stack<BackHandledFragment> parentfragments = new Stack<>();

    public static APP getInstance() {
        if (instance == null) {
            instance = new APP();
        }
        return instance;
    }

    public Stack<BackHandledFragment> getFragments() {
        return fragments;
    }

    public Stack<BackHandledFragment> getParentfragments() {
        return parentfragments;
    }

    public BackHandledFragment getLastParentfragment() {
        return parentfragments.isEmpty() ? null : parentfragments.peek();
    }
}
