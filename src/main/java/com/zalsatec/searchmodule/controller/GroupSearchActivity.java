package com.zalsatec.searchmodule.controller;

import com.zalsatec.searchmodule.api.request.AllSearchRequest;

/**
 * The search inside a group's folder: the same screen as AllSearchActivity, asking the server in
 * the group form of the search call (the folder's ids without its path).
 */
public class GroupSearchActivity extends AllSearchActivity {

    @Override
    protected AllSearchRequest buildRequest(String keyword, long offset) {
        AllSearchRequest request = new AllSearchRequest();
        request.setGroupFileSearchParams(searchFolder, keyword, offset, false, false, "");
        return request;
    }
}
