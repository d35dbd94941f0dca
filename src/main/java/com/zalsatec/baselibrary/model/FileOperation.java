package com.zalsatec.baselibrary.model;

/**
 * A running operation on files, as listener.FileListener reports its start, success, failure and
 * cancel; the favourites screen reacts to none of them, so no member is read.
 */
public class FileOperation {
}
