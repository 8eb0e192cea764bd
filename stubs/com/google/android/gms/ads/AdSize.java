// Stand-in for Google Mobile Ads (an ad service that can't be had here): the two banner sizes the
// app picks from, in dp.
package com.google.android.gms.ads;

public final class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    
    private final int _width;
    private final int _height;
    
    private AdSize(int width, int height)
    {
        _width = width;
        _height = height;
    }
    
    public int getWidth()
    {
        return _width;
    }
    
    public int getHeight()
    {
        return _height;
    }
    
    @Override
    public String toString()
    {
        return _width + "x" + _height;
    }
}
