package com.fenvonix.thewonderland.utils;

/**
 * Progress indicator holder; MainActivity only creates it.
 */
public class CustPrograssbar {
}
