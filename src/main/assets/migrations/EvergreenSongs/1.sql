INSERT INTO `Album` (`name`, `id`) VALUES ('Evergreen Melodies of the 50s', 1);
INSERT INTO `Album` (`name`, `id`) VALUES ('Golden Duets of the 60s', 2);
INSERT INTO `Album` (`name`, `id`) VALUES ('Romantic Classics of the 70s', 3);
INSERT INTO `Album` (`name`, `id`) VALUES ('Timeless Sad Songs', 4);
