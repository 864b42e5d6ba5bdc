/*
 * Wraps the tapped episode's Video so that EventHelper subscribers receive it; the adapter builds
 * one of these for each tap.
 */
package tv.acfun.app.control.adapter;

import tv.acfun.app.model.bean.Video;

/**
 * Posted through EventHelper when an episode card of BangumiVideoItemAdapter is tapped.
 */
public class BangumiVideoItemAdapter$OnItemClickEvent
{
  public Video video;

  public BangumiVideoItemAdapter$OnItemClickEvent(Video video)
  {
    this.video = video;
  }
}
