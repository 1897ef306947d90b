/*
 * Renders a hobby wheel into an off-screen bitmap: four layers sharing one horizontal centre, a
 * bobbing profile picture, and one bubble per typed hobby. The constructor sizes the layers and
 * bitmaps from screen width and display density. layoutHobbies then places hobbies into layers and
 * spreads the active bubbles evenly around each layer. Each renderFrame call draws back halves,
 * then the picture, then front halves, so the picture sits between them, and advances the shared
 * rotation and transition progress. updateCheckedHobbies toggles bubbles and restarts a 1.5-second
 * transition, and it is synchronized with renderFrame on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.WindowManager;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;
import com.huawei.discover.me.personalized.beans.Hobby;

import java.util.ArrayList;
import java.util.List;

public class HobbyWheelView {
   public static final String TAG = "sE";
   /**
    * Static, so every wheel instance shares rotation and transition state; rotation is kept in
    * degrees in [0, 360).
    */
   public static float rotation;
   /**
    * Fraction of the 1500 ms transition elapsed, from 0 to 1.
    */
   public static float progress;
   public static boolean animating = false;
   /**
    * Set to the current time by updateCheckedHobbies when a toggle animates; renderFrame measures
    * progress from it.
    */
   public static long animStartTime;
   public static long lastFrameTime;
   public List<WheelSector> sectors = new ArrayList();
   public int screenWidth;
   public int screenHeight;
   public List<AnimModel> backBubbles = new ArrayList();
   public List<OrbitBall> bubbles = new ArrayList();
   public Context context;
   /**
    * Number of bubbles placed in each of the four layers, indexed like sectors; it stays null
    * until layoutHobbies sees at least one typed hobby.
    */
   public int[] sectorCounts;
   /**
    * Replaced in the constructor by the system display density.
    */
   public float density = 3.0F;
   public Paint paint;
   public Bitmap buffer;
   public Bitmap photo;
   public Bitmap bgPoint;
   public int photoX;
   /**
    * Vertical pixel offset of the picture; drawPhoto moves it by photoSpeed on each frame.
    */
   public float photoOffset = 0.0F;
   public float photoSpeed = 1.0F;
   public boolean animate = true;

   public static float getRotation() {
      return rotation;
   }

   public HobbyWheelView(Context context, int profile) {
      this.context = context;
      this.screenWidth = NetworkUtils.getScreenWidth();
      int screenHeight;
      WindowManager windowManager = (WindowManager)NetworkUtils.getApplication().getSystemService("window");
      if (windowManager == null) {
         // Without a window manager, the height is recorded as -1.
         screenHeight = -1;
      } else {
         Point point = new Point();
         windowManager.getDefaultDisplay().getRealSize(point);
         screenHeight = point.y;
      }

      this.screenHeight = screenHeight;
      Resources res = context.getResources();
      this.density = Resources.getSystem().getDisplayMetrics().density;
      Logger2.debug(TAG, StringUtils2.newBuilder("size:").append(this.backBubbles.size()).append(" screenWidth:").append(this.screenWidth).append("  screenHeight:").append(this.screenHeight).append("  density:").append(this.density).toString());
      this.sectors = new ArrayList();
      // Each value is a dp size times density, e.g. 319 dp at density 3 is 957 px; from layer 1 to
      // layer 4 the second argument grows and the last two shrink.
      WheelSector layer1 = new WheelSector(this.screenWidth / 2, (int)(168.0F * this.density), (int)(319.0F * this.density), (int)(101.0F * this.density));
      WheelSector layer2 = new WheelSector(this.screenWidth / 2, (int)(234.0F * this.density), (int)(271.0F * this.density), (int)(86.0F * this.density));
      WheelSector layer3 = new WheelSector(this.screenWidth / 2, (int)(294.0F * this.density), (int)(226.0F * this.density), (int)(72.0F * this.density));
      WheelSector layer4 = new WheelSector(this.screenWidth / 2, (int)(345.0F * this.density), (int)(157.0F * this.density), (int)(50.0F * this.density));
      this.sectors.add(layer1);
      this.sectors.add(layer2);
      this.sectors.add(layer3);
      this.sectors.add(layer4);
      // Centres the 317 dp picture horizontally, e.g. width 1080 at density 3 gives (1080 - 951) /
      // 2 = 64.
      this.photoX = (int)((this.screenWidth - this.density * 317.0F) / 2.0F);
      int resource;
      Bitmap b;
      // Profiles 0 to 7 pick a picture; any other value uses the profile 0 picture.
      switch(profile) {
      case 0:
      default:
         resource = R.drawable.profile_man1;
         break;
      case 1:
         resource = R.drawable.profile_woman1;
         break;
      case 2:
         resource = R.drawable.profile_man2;
         break;
      case 3:
         resource = R.drawable.profile_woman2;
         break;
      case 4:
         resource = R.drawable.profile_man3;
         break;
      case 5:
         resource = R.drawable.profile_woman3;
         break;
      case 6:
         resource = R.drawable.profile_man4;
         break;
      case 7:
         resource = R.drawable.profile_woman4;
      }

      b = FileUtils.decodeResource(context.getResources(), resource);
      this.photo = Bitmap.createScaledBitmap(b, (int)(317.0F * this.density), (int)(412.0F * this.density), true);
      b = FileUtils.decodeResource(this.context.getResources(), R.drawable.bg_point);
      this.bgPoint = Bitmap.createScaledBitmap(b, (int)(317.0F * this.density), (int)(412.0F * this.density), true);
      // Frame buffer is full screen width by 412 dp, matching the picture height.
      this.buffer = Bitmap.createBitmap(this.screenWidth, (int)(412.0F * this.density), Bitmap.Config.ARGB_8888);
   }

   /**
    * Creates one bubble per hobby whose type is non-zero and assigns it a layer, a starting angle
    * and a radius, then spreads each layer's active bubbles evenly.
    */
   public void layoutHobbies(List<Hobby> hobbies) {
      int checkedCount = 0;

      for(int i = 0; i < hobbies.size(); ++i) {
         if (hobbies.get(i).getType() != 0) {
            ++checkedCount;
         }
      }

      // Ceiling of checkedCount / 4, e.g. 5 typed hobbies give (5 + 3) / 4 = 2.
      int maxCircleCount = (checkedCount + 3) / 4;
      int size = hobbies.size();
      // With no typed hobbies nothing is built, which also keeps the 360 / maxCircleCount
      // divisions below from dividing by zero.
      if (maxCircleCount != 0) {
         this.sectorCounts = new int[4];
         int circleIdx = 0;
         int sectorIdx = 3;

         for(int index = 0; index < size; ++index) {
            if (circleIdx >= maxCircleCount) {
               circleIdx = 0;
            }

            Hobby hobby = hobbies.get(index);
            if (hobby.getType() != 0) {
               // Names longer than two characters alternate between layers 0 and 1, going to 0
               // when the counts are equal.
               if (hobby.getHobbyName().length() > 2) {
                  // longer names go to one of the two widest sectors
                  if (this.sectorCounts[0] > this.sectorCounts[1]) {
                     ++this.sectorCounts[1];
                     sectorIdx = 1;
                  } else {
                     ++this.sectorCounts[0];
                     sectorIdx = 0;
                  }
               } else {
                  // short names go to the first sector holding the fewest bubbles
                  int minCount = this.sectorCounts[0];
                  int minIdx = 0;
                  if (this.sectorCounts[1] < minCount) {
                     minCount = this.sectorCounts[1];
                     minIdx = 1;
                  }

                  if (this.sectorCounts[2] < minCount) {
                     minCount = this.sectorCounts[2];
                     minIdx = 2;
                  }

                  // Layer 3 is chosen only when it holds strictly fewer bubbles, because sectorIdx
                  // still holds its reset value 3. For example, counts [1,1,1,0] give layer 3,
                  // while [1,1,0,0] give layer 2.
                  if (this.sectorCounts[3] >= minCount) {
                     sectorIdx = minIdx;
                  }

                  ++this.sectorCounts[sectorIdx];
               }

               // Zero-based position within the layer; it is stored as unusedCounter, which
               // adjustSectorAngles matches against.
               int order = this.sectorCounts[sectorIdx] - 1;
               int circleAngle = 360 / maxCircleCount;
               // For example, with maxCircleCount 2 the step is 180, so the second bubble in a
               // layer starts at 180 degrees.
               int startAngle = (this.sectorCounts[sectorIdx] - 1) * circleAngle;
               AnimModel animModel = new AnimModel();
               WheelSector layer = this.sectors.get(sectorIdx);
               animModel.index = hobby.getIdx();
               animModel.width = layer.width;
               animModel.height = layer.height;
               animModel.centerX = layer.centerX;
               animModel.centerY = layer.centerY;
               animModel.extraValue = hobby.getTopicId();
               // Deeper layers get smaller bubbles: layer 0 uses 80% and layer 3 uses 35% of 26
               // dp, e.g. 3 * 26 * 80 / 100 = 62 px.
               int percent = 80 - sectorIdx * 15;
               animModel.radius = (int)(Resources.getSystem().getDisplayMetrics().density * 26.0F * (float)percent / 100.0F);
               animModel.percent = percent;
               animModel.startAngle = startAngle;
               animModel.targetAngle = 0;
               // Cycles colours 1 to 4 by hobby index.
               animModel.colorIdx = hobby.getIdx() % 4 + 1;
               OrbitBall bubble = new OrbitBall(this.context, animModel, hobby.getHobbyName());
               bubble.slot = sectorIdx;
               bubble.unusedCounter = order;
               Log.d(TAG, "animModel:" + animModel);
               bubble.setActive(hobby.isCheck());
               this.bubbles.add(bubble);
               ++circleIdx;
            }

            // Resets the layer default that the short-name branch relies on for the next hobby.
            sectorIdx = 3;
         }

         int halfAngle = 360 / maxCircleCount / 2;

         // Active bubbles in each layer are spaced evenly, e.g. three get 0, 120 and 240 degrees,
         // with the target equal to the current angle so they start at rest.
         for(int slot = 0; slot < 4; ++slot) {
            List<OrbitBall> selectedBubbles = new ArrayList();

            for (OrbitBall bubble : this.bubbles) {
               if (bubble.slot == slot && bubble.active) {
                  selectedBubbles.add(bubble);
               }
            }

            int count = selectedBubbles.size();
            if (count > 0) {
               for(int i = 0; i < selectedBubbles.size(); ++i) {
                  OrbitBall bubble = selectedBubbles.get(i);
                  bubble.angle = 360 / count * i;
                  bubble.targetAngle = bubble.angle;
                  Logger2.debug(TAG, StringUtils2.newBuilder("circle:").append(bubble.slot).append("  currAngle:").append(bubble.angle).toString());
               }
            }
         }

      }
   }

   /**
    * Draws the layers first, then inactive bubbles, then active bubbles, so active ones paint over
    * inactive ones.
    */
   public final void drawBackLayer(Canvas canvas) {
      int i;
      for(i = 0; i < this.sectors.size(); ++i) {
         ((WheelLayer)this.sectors.get(i)).drawBackHalf(canvas);
      }

      for(i = 0; i < this.bubbles.size(); ++i) {
         if (!((OrbitBall)this.bubbles.get(i)).active) {
            ((OrbitBall)this.bubbles.get(i)).drawBackHalf(canvas);
         }
      }

      for(i = 0; i < this.bubbles.size(); ++i) {
         if (((OrbitBall)this.bubbles.get(i)).active) {
            ((OrbitBall)this.bubbles.get(i)).drawBackHalf(canvas);
         }
      }

   }

   /**
    * The picture bobs between offsets 0 and 30 px at 0.7 px per frame; the first frame moves it by
    * the initial speed of 1.
    */
   public final void drawPhoto(Canvas canvas) {
      canvas.drawBitmap(this.bgPoint, (float)this.photoX, 0.0F, this.paint);
      canvas.drawBitmap(this.photo, (float)this.photoX, this.photoOffset, this.paint);
      if (this.photoOffset >= 30.0F) {
         this.photoSpeed = -0.7F;
      } else if (this.photoOffset <= 0.0F) {
         this.photoSpeed = 0.7F;
      }

      this.photoOffset += this.photoSpeed;
   }

   /**
    * Maps each bubble's elapsed share of its duration (0 to 100) onto an ease-in then overshoot
    * curve. At 60 or less it is squared after scaling, e.g. 30 to 50 to 25. From 61 to 80 it rises
    * to 101–120, and from 81 to 100 it falls back from 119 to 100. Once the duration has passed,
    * drawingBall is set and progress stops changing.
    */
   public final void updateBubbles(Canvas canvas) {
      for(int i = 0; i < this.bubbles.size(); ++i) {
         OrbitBall bubble = (OrbitBall)this.bubbles.get(i);
         if (!bubble.drawingBall) {
            if (System.currentTimeMillis() - bubble.startTime > bubble.duration) {
               bubble.drawingBall = true;
            } else {
               bubble.progress = (int)((System.currentTimeMillis() - bubble.startTime) * 100L / bubble.duration);
               if (bubble.progress <= 60) {
                  bubble.progress = bubble.progress * 100 / 60;
                  bubble.progress = bubble.progress * bubble.progress / 100;
               } else if (bubble.progress <= 80) {
                  bubble.progress -= 60;
                  bubble.progress += 100;
               } else if (bubble.progress <= 100) {
                  bubble.progress = 100 - bubble.progress;
                  bubble.progress += 100;
               }
            }
         }

         if (bubble.drawingBall) {
            Log.d(OrbitBall.TAG, "update phaseOneFinish");
         }
      }

   }

   /**
    * Draw order matters: back halves, then the picture, then front halves. Bubble progress is
    * updated after drawing, so each frame shows the previous step.
    */
   public synchronized Bitmap renderFrame() {
      Canvas canvas = new Canvas(this.buffer);
      canvas.drawColor(this.context.getColor(R.color.default_layout_bg_color));
      this.drawBackLayer(canvas);
      this.drawPhoto(canvas);
      this.drawFrontLayer(canvas);
      this.updateBubbles(canvas);
      long currFrameTime = System.currentTimeMillis();
      // Progress reaches 1 after 1500 ms and clears the animating flag.
      if (currFrameTime - animStartTime > 1500L) {
         animating = false;
         progress = 1.0F;
      } else {
         progress = 1.0F * (float)(currFrameTime - animStartTime) / 1500.0F;
      }

      // One full turn per 10 s, e.g. a 16 ms frame adds 0.576 degrees.
      rotation = (rotation + 360.0F * (float)(currFrameTime - lastFrameTime) / 10000.0F) % 360.0F;
      lastFrameTime = currFrameTime;
      return this.buffer;
   }

   public final void drawFrontLayer(Canvas canvas) {
      int i;
      for(i = 0; i < this.sectors.size(); ++i) {
         ((WheelLayer)this.sectors.get(i)).drawFrontHalf(canvas);
      }

      for(i = 0; i < this.bubbles.size(); ++i) {
         if (!((OrbitBall)this.bubbles.get(i)).active) {
            ((OrbitBall)this.bubbles.get(i)).drawFrontHalf(canvas);
         }
      }

      for(i = 0; i < this.bubbles.size(); ++i) {
         if (((OrbitBall)this.bubbles.get(i)).active) {
            ((OrbitBall)this.bubbles.get(i)).drawFrontHalf(canvas);
         }
      }

   }

   /**
    * Matches each hobby to a bubble by name and topic id, and changes only bubbles whose active
    * state differs.
    */
   public synchronized void updateCheckedHobbies(List<Hobby> checkedHobbies, int size) {
      for(int i = 0; i < checkedHobbies.size(); ++i) {
         Hobby hobby = (Hobby)checkedHobbies.get(i);
         String name = hobby.getHobbyName();

         for(int j = 0; j < this.bubbles.size(); ++j) {
            OrbitBall bubble = (OrbitBall)this.bubbles.get(j);
            // Only the first matching bubble is considered.
            if (name.equals(bubble.label) && hobby.getTopicId() == bubble.config.extraValue) {
               if (bubble.active != hobby.isCheck()) {
                  bubble.setActive(hobby.isCheck());
                  // When animate is false, the state flips without a transition or re-spacing.
                  if (this.animate) {
                     animating = true;
                     progress = 0.0F;
                     animStartTime = System.currentTimeMillis();
                     this.adjustSectorAngles(bubble.slot, bubble.unusedCounter, bubble.active);
                  }
               }
               break;
            }
         }
      }

   }

   /**
    * Re-spaces the active bubbles in one layer. The bubble whose position equals num jumps to its
    * new angle at once, and the others get only a new target angle.
    */
   public void adjustSectorAngles(int slot, int num, boolean checked) {
      ArrayList<OrbitBall> selectedBubbles = new ArrayList();
      int cnt = 0;

      for(int i = 0; i < this.bubbles.size(); ++i) {
         OrbitBall bubble = (OrbitBall)this.bubbles.get(i);
         if (bubble.active && bubble.slot == slot) {
            ++cnt;
            selectedBubbles.add(bubble);
         }
      }

      if (cnt > 0) {
         int circleAngle = 360 / cnt;

         for(int i = 0; i < selectedBubbles.size(); ++i) {
            OrbitBall bubble = (OrbitBall)selectedBubbles.get(i);
            if (num == bubble.unusedCounter) {
               bubble.angle = i * circleAngle;
            }

            int targetAngle = i * circleAngle;
            Logger2.debug(OrbitBall.TAG, StringUtils2.newBuilder("adjustTask:").append(bubble.label).append("  current:").append(bubble.angle).append("  target:").append(targetAngle).toString());
            bubble.targetAngle = targetAngle;
         }

      }
   }
}
