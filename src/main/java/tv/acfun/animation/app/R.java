package tv.acfun.animation.app;

public final class R
{
}
