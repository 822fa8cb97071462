package com.solveria.fskclient.ui.healthClass;

/**
 * 健康课堂
 */
class readme {}
