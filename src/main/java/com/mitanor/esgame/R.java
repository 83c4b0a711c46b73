package com.mitanor.esgame;

public final class R {}
