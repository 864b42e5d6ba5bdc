/*
 * Carries the download whose menu image was tapped, as the event's only payload.
 */
package tv.acfun.app.control.adapter;

import tv.acfun.app.module.download.Downloadable;

public class CacheVideoItemAdapter$OnMenuImageClickEvent 
{
  public Downloadable downloadable;
  
  public CacheVideoItemAdapter$OnMenuImageClickEvent()
  {
  }
}
