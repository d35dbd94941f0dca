package com.zalsatec.baselibrary.navigation;

/**
 * The name the app's screens call the navigation helpers by; the helpers themselves live in
 * ActivityRouter.
 */
public class Navigator extends ActivityRouter {
}
